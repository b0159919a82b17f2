/*
 * Maps a name to an integer id using an Android Context.
 */
package app.state;

import android.content.Context;

public interface ValueResolver {
    int resolveId(Context context, String name);

    int resolveIdFlagged(Context context, String name, boolean flagged);
}
