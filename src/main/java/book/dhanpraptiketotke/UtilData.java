/*
 * Holds the book's text as static arrays in index-matched pairs, with a title array and a text
 * array per section, plus static fields that the screens read and write in common.
 */
package book.dhanpraptiketotke;

/**
 * The book's sections and the state shared by its screens. Sections 1, 4, 6, 8 and 9 are filled
 * from string-array resources by Last_Activity; the others hold their entries here.
 */
public class UtilData {
	/**
	 * listview_pos holds the contents row last tapped, from 0 to 14; MainActivity sets it before
	 * it starts Last_Activity.
	 */
	public static int listview_pos, pos;
	/**
	 * Names both the folder and the file that a shared page picture is written to under external
	 * storage, and appears with package_name in the share text.
	 */
	public static String app_name = "BookPages";
	public static String package_name = "book.dhanpraptiketotke";
	public static String Banner = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * None of these has an initializer, so each stays null until it is assigned.
	 */
	public static String[] two1, two2, upay1, upay2, sheet1a, sheet2a, sheet3a, sheet3b, sheet6a, sheet6b;

	/**
	 * laxmi and totke are shown as plain list rows on contents rows 0 and 11, so neither has a
	 * title array.
	 */
	public static String[] laxmi = { "Keep the home clean and bright.",
			"Begin work early in the day.", "Spend less than you earn." };
	public static String[] totke = { "Keep a silver coin in the cash box.",
			"Do not lend money after sunset.", "Keep the kitchen stocked with grain." };
	/**
	 * Titles and texts are matched by index: mantra1[0] is the title of the page whose text is
	 * mantra2[0].
	 */
	public static String[] mantra1 = { "Morning words", "Evening words", "Before work" };
	public static String[] mantra2 = { "Say a short prayer of thanks on waking.",
			"Before sleep, recall three good things of the day.",
			"Before starting work, wish well for all who share it." };
	public static String[] dhan1 = { "Gold coin", "Green plant", "Full pot" };
	public static String[] dhan2 = { "Keep one gold coin with your savings.",
			"Grow a green plant near the entrance.", "Never leave the water pot empty." };
	/**
	 * One picture per dhan page, matched by index and shown only in section 3; every other paged
	 * section leaves its image view empty.
	 */
	public static int[] imgList1 = { R.drawable.dhan_1, R.drawable.dhan_2, R.drawable.dhan_3 };
	public static String[] gupt1 = { "Quiet giving", "Kept word", "Private plans" };
	public static String[] gupt2 = { "Give without telling others.",
			"Keep every promise, however small.", "Speak of plans only once they are done." };
	/**
	 * This section has titles only and no text array; its pictures are imgList2, matched by index,
	 * in section 7.
	 */
	public static String[] khoyadhan1 = { "Look where it was last used",
			"Ask those who were near", "Wait and search again at dawn" };
	public static int[] imgList2 = { R.drawable.khoya_1, R.drawable.khoya_2, R.drawable.khoya_3 };
	public static String[] malamal1 = { "Honest trade", "Steady work", "Wise buying" };
	public static String[] malamal2 = { "Fair dealing brings customers back.",
			"Work a little every day rather than much on one.",
			"Buy in the season when prices are low." };
	public static String[] ghar1 = { "North corner", "Clear hall", "Lit doorway" };
	public static String[] ghar2 = { "Keep the north corner of the home open.",
			"Keep the hall free of broken things.", "Keep a light at the door after dusk." };
	public static String[] crore1 = { "Many small sums", "Time helps", "Reinvest" };
	public static String[] crore2 = { "Large wealth is built from many small savings.",
			"Money saved early grows the most.", "Put what savings earn back to work." };
	public static String[] rashi1 = { "Fire signs", "Earth signs", "Water signs" };
	public static String[] rashi2 = { "Aries, Leo and Sagittarius: start new work on Sunday.",
			"Taurus, Virgo and Capricorn: save on Friday.",
			"Cancer, Scorpio and Pisces: give on Monday." };
}
