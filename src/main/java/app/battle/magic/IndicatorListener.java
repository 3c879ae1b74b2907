/*
 * Marker type with no methods; MagicIndicator stores its owner creature as one.
 */
package app.battle.magic;

public interface IndicatorListener
{
}
