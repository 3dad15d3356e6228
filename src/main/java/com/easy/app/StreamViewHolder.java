/*
 * Binds one stream row in a list. The constructor finds the title, badge, details, action icon,
 * duration and uploader views in item_stream. bindItem fills in the title and badge and recolors
 * the row from the color resources of the ScreenConfig that the playback host's currentTrack
 * returns. Items that are not StreamInfoItem get only the base-class binding.
 */
package com.easy.app;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;
import app.ui.AbstractStreamHolder;
import app.ui.ContextHolder;
import app.ui.ScreenConfig;
import items.StreamInfoItem;

import app.stream.InfoItem;

public class StreamViewHolder extends AbstractStreamHolder {
    public final ImageView badgeView;
    public ImageView iconView;
    public final AppCompatTextView primaryTextView;
    public AppCompatTextView secondaryTextView;
    public AppCompatTextView tertiaryTextView;
    public final TextView titleView;

    public StreamViewHolder(ContextHolder contextHolder, ViewGroup vg) {
        super(contextHolder, R.layout.item_stream, vg);
        this.titleView = (TextView) this.itemView.findViewById(R.id.item_stream_title);
        this.badgeView = (ImageView) this.itemView.findViewById(R.id.item_badge);
        this.primaryTextView = (AppCompatTextView) this.itemView.findViewById(R.id.item_stream_details);
        this.iconView = (ImageView) this.itemView.findViewById(R.id.item_action_icon);
        this.secondaryTextView = (AppCompatTextView) this.itemView.findViewById(R.id.item_duration);
        this.tertiaryTextView = (AppCompatTextView) this.itemView.findViewById(R.id.item_stream_uploader);
    }

    @Override
    public void bindItem(InfoItem infoItem, Object extra) {
        super.bindItem(infoItem, extra);
        if (infoItem instanceof StreamInfoItem) {
            StreamInfoItem item = (StreamInfoItem) infoItem;
            this.titleView.setText(item.getTitle());
            // 0 is VISIBLE and 8 is GONE, so the badge shows only for badged items.
            this.badgeView.setVisibility(item.isBadged() ? 0 : 8);
            // The colors are looked up again on every bind, so a changed config shows up as rows
            // are rebound.
            ScreenConfig config = AppContainer2.services.getPlaybackHost().currentTrack();
            int primaryColor = ContextCompat.getColor(this.itemView.getContext(), config.getTextPrimaryColorRes());
            int secondaryColor = ContextCompat.getColor(this.itemView.getContext(), config.getTextSecondaryColorRes());
            int backgroundColor = ContextCompat.getColor(this.itemView.getContext(), config.getBackgroundColorRes());
            // The primary color goes to the details text and the action-icon tint. The secondary
            // color goes to the duration, uploader and title text, and the background color to the
            // whole row.
            this.primaryTextView.setTextColor(primaryColor);
            this.iconView.setColorFilter(primaryColor);
            this.itemView.setBackgroundColor(backgroundColor);
            this.secondaryTextView.setTextColor(secondaryColor);
            this.tertiaryTextView.setTextColor(secondaryColor);
            this.titleView.setTextColor(secondaryColor);
        }
    }
}
