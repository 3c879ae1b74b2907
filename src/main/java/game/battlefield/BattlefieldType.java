/*
 * Lists the playable battlefields. Each entry holds a numeric id, the terrain effect creatures
 * leave while walking, overlay and hero visibility flags, the ground surface, the story flag that
 * grants access, and whether it appears in the scene view. getById maps a stored id back to its
 * constant.
 */
package game.battlefield;

import app.game.story.DoneType;

public enum BattlefieldType {

    /**
     * Arguments in order are id, terrain, existsOverlays, heroVisible, ground, access flag,
     * showInSceneView. The last flag comes after the DoneType even though its field is declared
     * earlier. Across all eight entries existsOverlays is false and heroVisible is true.
     */
    battlefield3_home(3, TerrainType.white_dust, false, true, GroundType.sand, DoneType.ch1_access_home, true),
    battlefield4_luiz   (4, TerrainType.white_dust, false, true, GroundType.sand,     DoneType.ch1_access_luiz,   true),
    battlefield5_market (5, TerrainType.white_dust, false, true, GroundType.stone,     DoneType.ch1_access_market,    true),
    /**
     * A null terrain, as here and for the bar, makes getBattlefieldTerrainWalkingPropertiesType
     * return null. Callers must check for null before reading its effect preset.
     */
    battlefield6_clara  (6, null, false, true, GroundType.stone,     DoneType.ch1_access_clara,    false),
    battlefield7_alley  (7, TerrainType.white_dust, false, true, GroundType.sand, DoneType.ch1_access_alley, true),
    battlefield8_firstjob(8, TerrainType.white_dust, false, true, GroundType.sand, DoneType.ch1_access_firstjob, true),
    battlefield9_stairs (9, TerrainType.white_dust,false, true, GroundType.stone,     DoneType.ch1_access_stairs, false),
    battlefield10_bar  (10, null, false, true, GroundType.stone,     DoneType.ch1_access_bar, true),
    ;

    private final int id;
    private final TerrainType battlefieldTerrainWalkingPropertiesType;
    private final boolean existsOverlays, heroVisible, showInSceneView;
    private final GroundType terrainSurfaceType;
    private final DoneType accessDoneType;

    BattlefieldType(int id, TerrainType battlefieldTerrainWalkingPropertiesType, boolean existsOverlays, boolean heroVisible,
                    GroundType terrainSurfaceType, DoneType accessDoneType, boolean showInSceneView) {
        this.id = id;
        this.battlefieldTerrainWalkingPropertiesType = battlefieldTerrainWalkingPropertiesType;
        this.existsOverlays = existsOverlays;
        this.heroVisible = heroVisible;
        this.terrainSurfaceType = terrainSurfaceType;
        this.accessDoneType = accessDoneType;
        this.showInSceneView = showInSceneView;
    }

    /**
     * Scans the eight constants in order. Ids 3 to 10 are each used once, so any other id, such as
     * 1 or 11, throws IllegalStateException instead of returning null.
     */
    public static BattlefieldType getById(int id) {
        for (final BattlefieldType battlefieldType : values()) {
            if (battlefieldType.getId() == id) {
                return battlefieldType;
            }
        }
        throw new IllegalStateException("Unknown id " + id);
    }

    public boolean existsOverlays() {
        return existsOverlays;
    }

    public GroundType getBattlefieldSurfaceType() {
        return terrainSurfaceType;
    }

    public int getId() {
        return id;
    }

    public TerrainType getBattlefieldTerrainWalkingPropertiesType() {
        return battlefieldTerrainWalkingPropertiesType;
    }

    public boolean isHeroVisible() {
        return heroVisible;
    }

    public DoneType getAccessDoneType() {
        return accessDoneType;
    }

    public boolean shouldShowInSceneView() {
        return showInSceneView;
    }

}
