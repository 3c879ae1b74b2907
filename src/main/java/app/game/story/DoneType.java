/*
 * Lists story milestones, each with a numeric id that DoneTypeSet stores and that reaches the save
 * file through GameProgress. The ids have gaps and must stay unique, because getDoneType returns
 * the first match and saved ids are looked up only by number. Every constant here uses the
 * one-argument constructor, so all of them belong to chapter 1 with no completion value and no
 * hint.
 */
package app.game.story;

import app.game.creature.CreatureType;

public enum DoneType {
	/**
	 * Changing or reusing an id changes what existing saves mean, since only the number is stored.
	 */
	ch1_access_home(1),
	ch1_access_luiz(3),
	ch1_access_market(4),
	ch1_access_clara(5),
	ch1_access_alley(6),
	ch1_access_firstjob(7),
	ch1_access_stairs(8),
	ch1_access_bar(9),
	ch1_end_of_game(19),
	ch1_lid_found(20),
	ch1_lid_on_roof(21),
	ch1_fan_found(22),
	ch1_home_intro_done(23),
	ch1_home_rain_stopped(24),
	ch1_luiz_intro_done(30),
	ch1_ana_ask_help(31),
	ch1_ball_trick_done(32),
	ch1_ruan_looks_at_trick(33),
	ch1_luiz_about_firstjob(34),
	ch1_ana_at_pomp(35),
	ch1_luiz_oil_found(36),
	ch1_luiz_told_botu_location(37),
	ch1_bar_intro_done(40),
	ch1_bar_chair1_moved(41),
	ch1_bar_player_chair_no(42),
	ch1_bar_davi_ask_beer(43),
	ch1_bar_beer_received(44),
	ch1_bar_jukebox_plays(45),
	ch1_firstjob_told(46),
	ch1_bar_chair2_moved(47),
	ch1_firstjob_intro_done(50),
	ch1_firstjob_talked_dealer(51),
	ch1_firstjob_warned_luiz(52),
	ch1_firstjob_done(53),
	ch1_firstjob_search_candy(54),
	ch1_firstjob_kamille_found(55),
	ch1_firstjob_stone1_found(56),
	ch1_firstjob_stone2_found(57),
	ch1_firstjob_stone3_found(58),
	ch1_firstjob_stone4_found(59),
	ch1_firstjob_candy_found(60),
	ch1_firstjob_brick_found(61),
	ch1_ana_ask_water_bowl(64),
	ch1_ana_has_water_bowl(65),
	ch1_bowl_has_water(66),
	ch1_davi_gives_botu_job(70),
	ch1_alley_training_can_start(71),
	ch1_alley_intro_done(72),
	ch1_alley_bottle1_found(73),
	ch1_alley_bottle2_found(74),
	ch1_alley_bottle3_found(75),
	ch1_alley_training_done(76),
	ch1_market_diwa_needs_fan(77),
	ch1_market_diwa_has_fan(78),
	ch1_market_gusta_needs_oil(79),
	ch1_market_gusta_has_oil(80),
	ch1_alley_sink_broken(81),
	ch1_stairs_nana_has_left(90),
	ch1_stairs_nana_ask_help(91),
	ch1_stairs_bag1_dragged(92),
	ch1_stairs_bag2_dragged(93),
	ch1_clara_faucet_needed(94),
	ch1_clara_faucet_found(95),
	ch1_clara_door_opened(96),
	ch1_clara_bandana_found(98),
	ch1_clara_phone_found(99),
	ch1_clara_tv_shutdown_once(100),
	ch1_clara_switch_is_off(101),
	ch1_clara_ula_got_phone(102),
	ch1_market_2nd_job_started(103),
	ch1_stairs_jeje_shot_1x(104),
	ch1_stairs_jeje_shot_2x(105),
	ch1_clara_sportsbag_found(106),
	ch1_botu_shot(107),
	ch1_alley_phonecall_made(108),
	ch1_alley_luiz_hides_bag(109),
	ch1_alley_luiz_got_shot(110),
	ch1_alley_sportsbag_found(111),
	ch1_alley_davi_phone_spoken(112),
	ch1_luiz_ana_says_tea_ready(113),
	ch1_luiz_ana_gets_bad_news(114),
	ch1_luiz_tea_found(115),
	ch1_home_lucky_got_tea(116),
	ch1_market_2ndjob_intro_done(117),

	;
	private final int id;
	/**
	 * This chapter decides which ids DoneTypeSet.clearChapter removes.
	 */
	private final int chapter;
	private final int completes;
	private final String hintTextcode;
	private final CreatureType hintCreature;

	/**
	 * Scans values() linearly; an id with no constant, such as 2, gives null, and clearChapter
	 * keeps such ids.
	 */
	public static DoneType getDoneType(int id)
	{
		for(DoneType type: DoneType.values())
		{
			if(type.getId() == id)
			{
				return type;
			}
		}
		return null;
	}

	/**
	 * Defaults to chapter 1, completes 0, no hint text code and no hint creature.
	 */
	private DoneType(int id)
	{
		this(id, 1, 0, null, null);
	}

	/**
	 * The full form lets a milestone name another chapter and carry hint data.
	 */
	private DoneType(int id, int chapter, int completes, String hintTextcode, CreatureType hintCreature)
	{
		this.id = id;
		this.chapter = chapter;
		this.completes = completes;
		this.hintTextcode = hintTextcode;
		this.hintCreature = hintCreature;
	}

	public int getChapter()
	{
		return chapter;
	}

	public int getCompletes()
	{
		return completes;
	}

	public CreatureType getHintCreature()
	{
		return hintCreature;
	}

	public String getHintTextcode()
	{
		return hintTextcode;
	}

	public int getId()
	{
		return id;
	}
}
