/*
 * Full-screen activity that plays one video in a VideoWebview. launch puts the id into the intent
 * under a key decoded at run time, and onCreate loads the configured embed URL with that id. It
 * finishes at once if the config, its video section, the embed URL, the intent or the id extra is
 * missing.
 */
package com.quavelio.musicplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.quavelio.ConfigHolder;
import com.evmevel.android.R;

import strings.StringDecryptor;

public class VideoActivity extends AppCompatActivity {
    VideoWebview webView;

    public static void launch(Context context, String id) {
        Intent i = new Intent(context, VideoActivity.class);
        i.putExtra(StringDecryptor.decrypt(-1973891261158745L), id);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try{
            // requestWindowFeature has to run before any content is added, so it comes before
            // setContentView; a failure is only logged.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e){
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        try{
            // Fullscreen hides the status bar; as above, a failure only prints a stack trace and
            // the activity continues.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_video);

        webView = (VideoWebview) findViewById(R.id.video_webview);
        if(ConfigHolder.getInstance().config == null){
            finish();
            return;
        }

        if(ConfigHolder.getInstance().config.video == null){
            finish();
            return;
        }

        if(ConfigHolder.getInstance().config.video.embedUrl == null){
            finish();
            return;
        }

        if(getIntent() == null){
            finish();
            return;
        }

        if(!getIntent().hasExtra(StringDecryptor.decrypt(-1973904146060633L))){
            finish();
            return;
        }

        // The id extra is read again with its own decoded key; the checks above ensure that some
        // extra under that key exists.
        webView.loadVideo(ConfigHolder.getInstance().config.video.embedUrl,getIntent().getStringExtra(StringDecryptor.decrypt(-1973917030962521L)));
    }
}
