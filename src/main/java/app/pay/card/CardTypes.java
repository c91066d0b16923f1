/*
 * Four card type codes and their display labels, which CardInfo's constructor pairs by position.
 * The fields are not final, so changing one at runtime affects only cards built afterwards.
 */
package app.pay.card;

public final class CardTypes {
	// Card type codes and their display labels
	
	public static String typeCode01 = "01";
	
	public static String typeCode02 = "02";
	
	public static String typeCode03 = "03";
	
	public static String typeCode04 = "04";

	public static String typeNameFirst = "借记卡";
	
	public static String typeNameSecond = "贷记卡";
	
	public static String typeNameThird = "准贷记卡";

	public static String typeNameFourth = "预付卡";
	 
}
