package app.game.story;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Ids of completed story steps, kept as ints so saves store plain numbers.
 */
public class DoneTypeSet
{
	public final Set<Integer> doneTypes;

	public void addDoneType(DoneType type)
	{
		synchronized (doneTypes){
			doneTypes.add(type.getId());
		}
	}
	public void clearChapter(int chapter)
	{
		Set<Integer> toRemove = new HashSet<Integer>(doneTypes.size());
		// Iterating a synchronized set needs a manual lock, taken here. Ids with no DoneType are
		// kept.
		synchronized (doneTypes){
			for(int id: doneTypes)
			{
				DoneType type = DoneType.getDoneType(id);
				if(type != null && type.getChapter() == chapter)
				{
					toRemove.add(id);
				}
			}
			doneTypes.removeAll(toRemove);
		}
	}
	public DoneTypeSet() {
		super();
		this.doneTypes = Collections.synchronizedSet(new HashSet<Integer>());
	}
}
