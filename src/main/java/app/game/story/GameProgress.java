/*
 * Holds the story state that gets serialized: chapter, act, save time, language, done ids and item
 * types. Gson skips the transient fields, the runtime flag bag and the cached chapter, so they
 * never reach the save file.
 */
package app.game.story;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.chapter.ChapterType;
import app.game.item.ItemType;

public class GameProgress
{
	public int chapter = 0;
	public int act = 0;
	public int saveTime = 0;
	// Rewarded ads watched, logged with the analytics events.
	public int adRewardCount = 0;
	public String language = null;
	public DoneTypeSet doneTypes = new DoneTypeSet();
	public transient ItemBag runtimeItems = new ItemBag();
	public Set<ItemType> items = Collections.synchronizedSet(new HashSet<ItemType>());
	public Set<Integer> doneIds = null;

	public transient ChapterType chapterCache = null;

	public ChapterType getChapterType()
	{
		if(chapterCache == null)
		{
			chapterCache = ChapterType.getChapterType(getChapter());
		}
		return chapterCache;
	}

	/** Drops the cached chapter, so it is looked up again on the next call. */
	public void invalidate()
	{
		chapterCache = null;
	}

	/**
	 * Removes the item types whose chapter equals getChapter, so an unset chapter clears chapter 1
	 * items.
	 */
	public void clearChapterItems()
	{
		Set<ItemType> toRemove = new HashSet<ItemType>(items.size());
		synchronized (items){
			for(ItemType type: items)
			{
				if(type.getChapter() == getChapter())
				{
					toRemove.add(type);
				}
			}
			items.removeAll(toRemove);
		}
	}

	/**
	 * The default 0 and any negative value read as 1; for example, -2 gives max(1, -2) = 1.
	 */
	public int getChapter()
	{
		return Math.max(1, chapter);
	}

	public Set<ItemType> getItems()
	{
		synchronized (items){
			return items;
		}
	}
}
