package app.ui.binding;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import code.yance.app.musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The music player's list bindings find every view they bind in their layouts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicListBindingsTest {

    private static View inflate(int layout) {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void eachBindingBindsItsLayout() {
        assertNotNull(ContentListBinding.bind(inflate(R.layout.content_list)).list);
        assertNotNull(LibraryScreenBinding.bind(inflate(R.layout.library_screen)).recyclerView);
        assertNotNull(ListSearchBinding.bind(inflate(R.layout.list_search)).userQuery);
        assertNotNull(PlaylistDetailBinding.bind(inflate(R.layout.playlist_detail)).footerText);
        assertNotNull(SongListBinding.bind(inflate(R.layout.song_list)).tertiaryButton);
    }
}
