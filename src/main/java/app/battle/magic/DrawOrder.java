/*
 * Chooses, for each draw order setting, whether a magic sprite is drawn behind its owner or in
 * front of it.
 */
package app.battle.magic;

import app.game.core.main.engine.util.RandomUtils;

public enum DrawOrder
{
	front,
	back,
	random; // 80% back

	public boolean shouldDrawInBack()
	{
		if (this == front)
			return false;
		if (this == back)
			return true;
		if (this == random)
			return RandomUtils.chance(0.8);
		// Unreachable for the three current constants.
		throw new IllegalStateException("!");
	}
}
