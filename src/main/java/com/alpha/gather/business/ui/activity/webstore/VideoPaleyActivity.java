/*
 * Plays one video under a toolbar. The url and poster come from the intent extras url and img, the
 * player is set up with an empty title, Glide loads the poster, and playback starts at once.
 */
package com.alpha.gather.business.ui.activity.webstore;

import cn.jzvd.JzvdStd;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.bumptech.glide.Glide;

public class VideoPaleyActivity extends BaseToolBarActivity {
    protected JzvdStd jzvdStd;
    private String videoUrl;
    private String videoImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("视频");
        jzvdStd = (JzvdStd) findViewById(R.id.jzvdStd);
        videoUrl = getIntent().getStringExtra("url");
        videoImg = getIntent().getStringExtra("img");
        jzvdStd.setUp(videoUrl, "");//设置播放url及标题
        Glide.with(this).load(videoImg).into(jzvdStd.posterImageView);
        jzvdStd.startVideo();//自动开始播放
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Releases all players whenever the screen is paused, so playback does not continue behind it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (jzvdStd!=null){
            JzvdStd.releaseAllVideos();
        }
    }

}
