package game.battlefield;

public enum InterruptionType {

    /**
     * none carries an empty main code and no sub code; only end_of_game and error_loading_ads have
     * a smaller sub text.
     */
    none("", null),
    end_of_game("interruption_end_of_game", "interruption_demo_ended_small"), // eind spel
    youre_dead("interruption_youre_dead", null),
    demo_ended("interruption_demo_ended", null),
    error_loading_ads("interruption_error_loading_ads", "interruption_error_loading_ads_small"),
    ;

    /**
     * Text codes are string keys, resolved by BattlefieldController.updateTexts; a null
     * subTextCode means no sub line.
     */
    private final String mainTextCode, subTextCode;

    InterruptionType(String mainTextCode, String subTextCode) {
        this.mainTextCode = mainTextCode;
        this.subTextCode = subTextCode;
    }

    public String getMainTextCode() {
        return mainTextCode;
    }

    public String getSubTextCode() {
        return subTextCode;
    }
}
