package app.acting;

import android.util.Log;

import nl.syvodex.game.studio.sicario.creature.CreatureCore;

/**
 * Leest tokens uit een act-string.
 */
public class ActionParser {

    /**
     * de act
     */
    public String text;

    /**
     * huidige positie in de act
     */
    public int position;

    /**
     * startpositie van het laatst gelezen token
     */
    public int lastStart;

    /**
     * creature waarvoor de act gelezen wordt
     */
    public final CreatureCore creature;

    /**
     * XY-waarde met de gegeven x en de virtuele y van de creature
     */
    public final ActionValueXY pointFromX(String next){
        // Appends the creature's y converted to virtual units, giving "x y" for ActionValueXY.
        return new ActionValueXY(next+" "+creature.context.toVirtualY(creature.y));
    }

    /**
     * XY-waarde uit het volgende token
     */
    public final ActionValueXY nextPoint(){
        String x_y = next();
        return new ActionValueXY(x_y);
    }

    /**
     * token zonder spaties en zonder afsluitende komma of punt<br>
     * de positie wordt na het token gezet
     *
     * @return reeks tot een spatie, of tot ']' als het token met '[' begint
     */
    public final String next(){
        // Separators are only skipped when start is not 0. A token starting with '[' runs to the
        // next ']' and may hold spaces; the next call skips the ']'. At the end of the text, an
        // empty string comes back.
        String word;
        int start = position;
        this.lastStart =start;
        int end = -1;

        if(start !=0) {
            // verwijder spaties, komma's en ']'
            while (position < text.length() && (
                    text.charAt(position) == ' ' || text.charAt(position) == ',' || text.charAt(position) == ']' )) {
                position++;
            }
        }

        try {

        if(position < text.length()){
            char startCharacter = text.charAt(position);

            if(startCharacter == '[')
                position++;

            end = text.indexOf(((startCharacter == '[') ? ']' : ' '), position);

            if (end == -1) {
                end = text.length();
            }
        }else{
            end = text.length();
        }
        }catch (Exception e){
            // Logs the act and the position, then rethrows.
            Log.i(null, "ERROR in act: "+ text +" step: "+ position);
            throw e;
        }

        word = text.substring(position,end);

        // A trailing comma or period is dropped from the word. Position already lies past it,
        // because end was taken before trimming.
        if(word.endsWith(",") || word.endsWith(".")){
            // positie komt na de komma
            word = word.substring(0, word.length()-1);
            position = end;
        }else{
            position = end;

            // Maps to the AlphaMode constant Default.
            if(word.equals("default"))
                word = "Default";
        }

        return word;
    }

    public ActionParser(CreatureCore creature){
        this.creature = creature;
    }

    /**
     * @param next mogelijke string
     * @return ActionType van dit woord
     */
    public final ActionType parseActionType(String next){
        // valueOf is case sensitive and throws on unknown names. The error is logged with the
        // position and rethrown.
        try {
            ActionType action = ActionType.valueOf(next);

            return action;
        }catch (Exception e){
            Log.e(null, "ERROR unknown action '"+next+"' at step "+position+" in act: "+text);
            throw e;
        }
    }

    /**
     * Any token other than "true", in any case, gives false.
     */
    public final boolean nextBoolean(){
        String next = next();
        return Boolean.parseBoolean(next);
    }

    /**
     * Throws NumberFormatException when the token is not an int.
     */
    public final Integer nextInteger(){
        String next = next();
        return Integer.parseInt(next);
    }
}
