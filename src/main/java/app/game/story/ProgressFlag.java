/*
 * Chapter-one flags held in GameProgress's transient, unsaved ItemBag.
 */
package app.game.story;

public enum ProgressFlag
{
	ch1_luiz_play_ball,
	ch1_luiz_water_running,
	ch1_luiz_water_pomp_in_use,
	ch1_alley_phone_ringing,
	ch1_firstjob_pedro_shot
}
