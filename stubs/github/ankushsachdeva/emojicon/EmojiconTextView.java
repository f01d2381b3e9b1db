// Stand-in for the emojicon library's TextView: a plain TextView, emoji drawn by the system font.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiconTextView extends TextView {
    public EmojiconTextView(Context context, AttributeSet attrs) {
        // Unlike the library, this stub ignores its emoji size attributes.
        super(context, attrs);
    }
}
