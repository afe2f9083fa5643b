/*
 * Base for grid cells. Every holder is an empty full-width FrameLayout, and bind swaps in one
 * content view. Clicks are reported as messages through AppController's handler, which delivers
 * them to the registered fragments.
 */
package app.core;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GridItem {

    public RecyclerView.ViewHolder create(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    public abstract void bind(RecyclerView.ViewHolder holder, SiteEntry entry);

    static void show(RecyclerView.ViewHolder holder, View content) {
        // A view can have only one parent, so an ad view still attached to another cell is
        // detached before it is added here.
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        ((FrameLayout) holder.itemView).removeAllViews();
        ((FrameLayout) holder.itemView).addView(content);
    }

    static TextView label(RecyclerView.ViewHolder holder, CharSequence text) {
        TextView view = new TextView(holder.itemView.getContext());
        view.setText(text);
        // These padding values are raw pixels, not dp.
        view.setPadding(24, 24, 24, 24);
        show(holder, view);
        return view;
    }

    static void send(int what, Object obj) {
        ((AppController) AppHost.getApp()).sendMessage(Message.obtain(null, what, obj));
    }
}
