/*
 * Holds runtime progress flags; GameProgress keeps it transient, outside saves.
 */
package app.game.story;

import java.util.HashSet;
import java.util.Set;

public class ItemBag
{
	public final Set<ProgressFlag> items = new HashSet<ProgressFlag>();
}
