package book.dhanpraptiketotke;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
