/*
 * A fixed table of sound effects, each tying a raw audio resource to four playback settings that
 * are read back only through getters; every field is final, so each constant keeps the settings
 * declared here.
 */
package d.a.a.a.a.audio;

import syvodex.game.studio.sicarios.R;

public enum SoundEffect
{
    /**
     * The four sand steps share volumeDecrease 0.31, the six ball sounds below use 0.4, and every
     * other constant uses 1.
     */
    general_step_sand1(R.raw.general_step_sand1, true, 0.31f, true, FadeMode.none),
    general_step_sand2(R.raw.general_step_sand2, true, 0.31f, true, FadeMode.none),
    general_step_sand3(R.raw.general_step_sand3, true, 0.31f, true, FadeMode.none),
    general_step_sand4(R.raw.general_step_sand4, true, 0.31f, true, FadeMode.none),

    general_step_tap1(R.raw.general_step_tap1, true, 1f, true, FadeMode.none),
    general_step_tap2(R.raw.general_step_tap2, true, 1f, true, FadeMode.none),
    general_step_tap3(R.raw.general_step_tap3, true, 1f, true, FadeMode.none),
    general_step_tap4(R.raw.general_step_tap4, true, 1f, true, FadeMode.none),
    general_step_tap5(R.raw.general_step_tap5, true, 1f, true, FadeMode.none),
    general_step_tap6(R.raw.general_step_tap6, true, 1f, true, FadeMode.none),
    general_step_tap7(R.raw.general_step_tap7, true, 1f, true, FadeMode.none),
    general_stick1(R.raw.general_stick1, true, 1f, true, FadeMode.none),
    /**
     * The second argument is false for the menu click, the three gun sounds, the bottle break, the
     * coin insert, the six balls and the last three luiz entries; every other constant passes
     * true, and shouldRemoveFromSoundMapOnClosing returns that value.
     */
    menu_button_click1(R.raw.menu_button_click1, false, 1f, true, FadeMode.none),
    gun_magnum(R.raw.gun_magnum, false, 1f, true, FadeMode.none),
    gun_silencer(R.raw.gun_silencer, false, 1f, true, FadeMode.none),
    gun_reload(R.raw.gun_reload, false, 1f, true, FadeMode.none),
    alley_bottle_break(R.raw.alley_bottle_break, false, 1f, true, FadeMode.none),
    alley_sink_break(R.raw.alley_sink_break, true, 1f, true, FadeMode.none),
    alley_phone_ring(R.raw.alley_phone_ring, true, 1f, true, FadeMode.none),
    bar_insert_coin(R.raw.bar_insert_coin, false, 1f, true, FadeMode.none),
    bar_music1(R.raw.bar_music1, true, 1f, true, FadeMode.none),
    bar_stool1(R.raw.bar_stool1, true, 1f, true, FadeMode.none),
    bar_stool2(R.raw.bar_stool2, true, 1f, true, FadeMode.none),
    bar_stool3(R.raw.bar_stool3, true, 1f, true, FadeMode.none),
    bar_beer_bottles1(R.raw.bar_beer_bottles1, true, 1f, true, FadeMode.none),
    bar_beer_bottles2(R.raw.bar_beer_bottles2, true, 1f, true, FadeMode.none),
    clara_doorlock(R.raw.clara_doorlock, true, 1f, true, FadeMode.none),
    clara_switch(R.raw.clara_switch, true, 1f, true, FadeMode.none),
    clara_tv_click(R.raw.clara_tv_click, true, 1f, true, FadeMode.none),
    /**
     * home_rain is the only constant with FadeMode.fadeIn. It and the next four are the only ones
     * that pass false for adjustVolumeFromMovingObject.
     */
    home_rain(R.raw.home_rain, true, 1f, false, FadeMode.fadeIn),
    home_rocky1(R.raw.home_rocky1, true, 1f, false, FadeMode.none),
    honda_alley1(R.raw.honda_alley1, true, 1f, false, FadeMode.none),
    honda_market1(R.raw.honda_market1, true, 1f, false, FadeMode.none),
    honda_market2(R.raw.honda_market2, true, 1f, false, FadeMode.none),
    luiz_waterpomp_water(R.raw.luiz_waterpomp_water, true, 1f, true, FadeMode.none),
    luiz_ball1(R.raw.luiz_ball1, false, 0.4f, true, FadeMode.none),
    luiz_ball2(R.raw.luiz_ball2, false, 0.4f, true, FadeMode.none),
    luiz_ball3(R.raw.luiz_ball3, false, 0.4f, true, FadeMode.none),
    luiz_ball4(R.raw.luiz_ball4, false, 0.4f, true, FadeMode.none),
    luiz_ball5(R.raw.luiz_ball5, false, 0.4f, true, FadeMode.none),
    luiz_ball6(R.raw.luiz_ball6, false, 0.4f, true, FadeMode.none),

    luiz_waterpomp(R.raw.luiz_waterpomp, false, 1f, true, FadeMode.none),
    luiz_phone_beep(R.raw.luiz_phone_beep, false, 1f, true, FadeMode.none),
    luiz_spits(R.raw.luiz_spits, false, 1f, true, FadeMode.none);

    /**
     * Id from the generated R.raw class, which getResourceId returns unchanged.
     */
    private final int resourceId;
    private final boolean removeFromSoundMapOnClose;
    /**
     * Stored per constant and returned unchanged by getVolumeDecrease; nothing in this enum
     * applies it to a volume.
     */
    private final float volumeDecrease;
    private final boolean adjustVolumeFromMovingObject;
    private final FadeMode mediaPlayerFadingType;

    /**
     * The arguments follow field order: resource id, removal flag, volume value, moving-object
     * flag, fade mode. Swapping the two booleans still compiles, so keep this order when adding
     * entries.
     */
    SoundEffect(int resourceId,  boolean removeFromSoundMapOnClose, float volumeDecrease,
                boolean adjustVolumeFromMovingObject, FadeMode mediaPlayerFadingType)
    {
        this.resourceId = resourceId;
        this.removeFromSoundMapOnClose = removeFromSoundMapOnClose;
        this.volumeDecrease = volumeDecrease;
        this.adjustVolumeFromMovingObject = adjustVolumeFromMovingObject;
        this.mediaPlayerFadingType = mediaPlayerFadingType;
    }

    public int getResourceId()
    {
        return resourceId;
    }

    public float getVolumeDecrease()
    {
        return volumeDecrease;
    }

    public FadeMode getMediaPlayerFadingType() {
        return mediaPlayerFadingType;
    }

    public boolean shouldAdjustVolumeFromMovingObject() {
        return adjustVolumeFromMovingObject;
    }

    public boolean shouldRemoveFromSoundMapOnClosing(){
        return removeFromSoundMapOnClose;
    }

}
