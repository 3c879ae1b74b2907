/*
 * Starts, restarts and saves a game session on a GameSurfaceView. startScene does the main work:
 * it installs a GameProgress, builds the scene layout from an inline JSON description, rebuilds
 * the inventory view from the progress's item types, and restores the language, flag and game
 * clock. newGame fills a fresh progress with the first chapter's initial done types, runs
 * startScene, overwrites the stored save and opens the chapter's starting battlefield. saveGame
 * copies the inventory, language and clock back into the progress and writes it out as Gson JSON
 * through writeSaveFile.
 */
package app.flow;

import app.util.AssetLoader;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonNull;

import app.game.GameSurfaceView;
import app.game.item.BaseInventoryItem;
import app.game.item.InventoryItemFactory;
import app.game.item.InventoryView;
import app.game.item.ItemType;
import app.chapter.ChapterType;
import app.inventory.FlagController;
import app.game.story.DoneType;
import app.game.story.GameProgress;
import app.game.story.ViewType;
import d.a.a.a.a.render.SceneController;
import d.a.a.a.a.render.SceneData;
import d.a.a.a.a.render.SceneManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameFlow
{
	public static void startScene(GameSurfaceView game, GameProgress progress)
	{
		// The language is resolved first, so a saved language is applied to the resources before
		// the scene and inventory are built.
		String language = resolveLanguage(progress.language, game);
		game.setGameProgress(progress);
		SceneController sceneController = game.getSceneController();
		int startingSceneId = ChapterType.getChapterType(game).getStartingSceneId();
		// ready is set true for the whole build and cleared afterwards, so a call that arrives
		// while it is true skips the build and leaves the current layer manager in place.
		if(!sceneController.ready)
		{
			sceneController.ready = true;
			SceneManager scene = new SceneManager(game);
			// Only scene 1 has a layout here; any other starting scene id fails before the loading
			// flag is cleared, so ready stays true.
			if(startingSceneId != 1)
			{
				throw new IllegalStateException("Scene unknown: " + startingSceneId);
			}
			try
			{
				// Each scene point has an id, a position in base coordinates and a battle act.
				JSONObject sceneJson = new JSONObject("{  sceneId: 1, scenePoints : [  {id: 101, x: 396 , y: 463, battleAct: 3  , free: true} ,{id: 105, x: 836 , y: 522, battleAct: 4  , free: true}, {id: 102, x: 662 , y: 118, battleAct: 5  , free: true}, {id: 103, x: 1120, y: 40,  battleAct: 6  , free: true}, {id: 106, x: 1100, y: 515, battleAct: 7  , free: true}, {id: 107, x: 206 , y: 54,  battleAct:8   , free: true}, {id: 108, x: 1078, y: 168, battleAct: 9  , free: true}, {id: 109, x: 998, y: 297 , battleAct: 10 , free: true}   ]  }");
				sceneJson.getInt("sceneId");
				JSONArray pointsJson = sceneJson.getJSONArray("scenePoints");
				ArrayList<SceneData> points = new ArrayList<SceneData>();
				for(int index = 0; index < pointsJson.length(); index++)
				{
					JSONObject pointJson = pointsJson.getJSONObject(index);
					int id = pointJson.getInt("id");
					// Example: with widthRatio 1.5, x 396 becomes 594; with heightRatio 0.75, y
					// 463 becomes 347.25, and the int cast truncates it to 347.
					int x = pointJson.getInt("x");
					int y = pointJson.getInt("y");
					// optInt returns 0 when battleAct is absent.
					int battleAct = pointJson.optInt("battleAct");
					// point positions are scaled to the current screen
					SceneData point = new SceneData(id, (int) (x * scene.game.getScreenRatios().widthRatio),
							(int) (y * scene.game.getScreenRatios().heightRatio), battleAct);
					pointJson.optBoolean("free");
					points.add(point);
				}
				for(SceneData point: points)
				{
					scene.sceneEntries.put(point.id, point);
				}
				// Sprites are built only after every point has been registered in sceneEntries.
				scene.buildSprites();
			}
			catch(JSONException ex)
			{
				ex.printStackTrace();
				// When parsing fails, the controller gets a null layer manager instead of a partly
				// filled one.
				scene = null;
			}
			sceneController.layerManager = scene;
			sceneController.sounds.flushSounds();
			if(sceneController.sounds.hasSounds())
			{
				sceneController.sounds.playSounds();
			}
			sceneController.ready = false;
		}
		// Runtime flags from an earlier session are dropped here; they are transient and never
		// come back from a save.
		game.getGameProgress().runtimeItems.items.clear();
		InventoryView inventory = game.getInventoryScreen().view;
		// The view is emptied and its current item refreshed before it is refilled, so no item
		// from a previous progress survives.
		inventory.items.clear();
		inventory.updateCurrentItem();
		// Null types are skipped, and currentItem ends up as the last item created, following the
		// set's iteration order.
		for(ItemType type: progress.getItems())
		{
			if(type != null) {
				BaseInventoryItem item = InventoryItemFactory.createItem(type, inventory.game);
				inventory.items.add(item);
				inventory.currentItem = item;
			}
		}
		// The menu gets the resolved language, not progress.language, so a null language becomes
		// the device-locale flag name; saveGame later copies it back into the progress.
		game.getInventoryScreen().menu.language = language;
		game.setRetryAfterYoureDeadVisible(false);
		if (game.isBattleActive())
		{
			game.endBattle();
		}
		new FlagController(game).selectFlag(language, false);
		// The activity clock resumes from the saved time; saveGame copies it back in the other
		// direction.
		game.getActivity().gameDateTime = game.getGameProgress().saveTime;
	}

	public static String resolveLanguage(String language, GameSurfaceView game)
	{
		// Example: for a Portuguese device locale, getLanguage gives pt and the result is flag_pt;
		// the resources are left unchanged in this branch.
		if(language == null)
		{
			Locale loc = game.getResources().getConfiguration().locale;
			language = "flag_" + loc.getLanguage();
		}
		else
		{
			// Only the first flag_ prefix is stripped, so flag_en applies en; the caller still
			// gets the unchanged string back.
			AssetLoader.applyLanguage(language.replaceFirst("flag_", ""), game.getResources());
		}
		return language;
	}

	public static void newGame(GameSurfaceView game)
	{
		try
		{
			GameProgress progress = new GameProgress();
			// The language carries over from the current progress, when there is one, so a new
			// game keeps the chosen language.
			String language = game.getGameProgress() == null ? null : game.getGameProgress().language;
			progress.language = language;
			ChapterType[] chapters = ChapterType.values();
			// Only chapters with an index below this bound get their initial done types; with 1,
			// that is just the first ChapterType constant.
			int maxReadyChapter = 1;
			for(int chapterIndex=0; chapterIndex<maxReadyChapter; chapterIndex++)
			{
				DoneType[] doneTypes = chapters[chapterIndex].getInitDoneTypes();
				for(DoneType type: doneTypes){
					progress.doneTypes.addDoneType(type);
				}
			}
			startScene(game, progress);
			AssetLoader.writeFile(game.getActivity().dataPrefs, "json", "");
			startBattlefield(game);
		}
		catch(Exception ex)
		{
			game.getActivity().showMessage("New Game error: " + ex.getMessage(), Toast.LENGTH_LONG);
			ex.printStackTrace();
		}
	}

	public static void saveGame(GameSurfaceView game)
	{
		try
		{
			// Saving is skipped while a battlefield controller has an active creature; a null
			// controller allows the save.
			if(game.getBattlefieldController() == null || !game.getBattlefieldController().hasActiveCreature())
			{
				game.getGameProgress().language = game.getInventoryScreen().menu.language;
				GameProgress progress = game.getGameProgress();
				InventoryView view = game.getInventoryScreen().view;
				Set<ItemType> items = new HashSet<ItemType>();
				// Collecting into a set skips null entries and merges duplicates, so two items of
				// the same type are saved as one.
				for(BaseInventoryItem item: view.items)
				{
					if(item != null) {
						items.add(item.getInventoryItemType());
					}
				}
				synchronized (items){
					progress.items = items;
				}
				game.getGameProgress().saveTime = game.getActivity().gameDateTime;
				writeSaveFile(game);
			}
			else
			{
				Log.i(null, "Game wont be saved!!!!! Scripts in progress");
			}
		}
		catch(Exception ex)
		{
			game.getActivity().showMessage("Save game Error: " + ex.getMessage(), Toast.LENGTH_LONG);
			ex.printStackTrace();
		}
	}

	public static void writeSaveFile(GameSurfaceView game)
	{
		Gson gson = new Gson();
		// A null progress is written as the JSON literal null; otherwise Gson writes every
		// non-transient field of GameProgress.
		String json = game.getGameProgress() == null ? gson.toJson(JsonNull.INSTANCE) : gson.toJson(game.getGameProgress(), GameProgress.class);
		AssetLoader.writeFile(game.getActivity().dataPrefs, "json", json);
	}

	public static void startBattlefield(GameSurfaceView game)
	{
		game.startBattle(ChapterType.getChapterType(game).getStartingBattlefieldAfterIntro().getId(), ViewType.scene, true);
	}
}
