/*
 * Holds the menu labels and the high-score key string for other code.
 */
package newpackage;

final class MenuText
{
    static final String[] menuItems={"CONTINUE","NEW GAME","SETTINGS","HIGH SCORE","HELP","ABOUT US","EXIT"};
    public static String highScoreKey;

    static {
        highScoreKey="hs";
    }
    
}
