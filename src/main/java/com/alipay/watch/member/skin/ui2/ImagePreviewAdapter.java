/*
 * Shows a list of image URLs in a RecyclerView, one item per URL, loading each into a rounded
 * image view with an error drawable as fallback. A single adapter-wide expanded flag decides item
 * size: each bind passes it to the holder's setExpanded, which switches between a wide,
 * full-height item without background and a smaller bordered tile. setImageUrls replaces the list
 * and refreshes every item, and the listener given to setListener is kept in a package-visible
 * field.
 */
package com.alipay.watch.member.skin.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.common.utils.RoundImageView;
import com.alipay.watch.member.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class ImagePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setImageUrls is called; it must stay non-null
     * because size() is called on it.
     */
    private List<String> imageUrls = new ArrayList<>();

    OnToggleListener listener;

    /**
     * Shared by every item; a change only reaches holders when they are bound again, for example
     * after notifyDataSetChanged.
     */
    boolean expanded = false;

    public interface OnToggleListener{
        void onToggle(int position, boolean expanded);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.
                item_skin_detail_image_preview, viewGroup, false);
        return new ImagePreviewHolder(view, expanded);
    }

    public void setListener(OnToggleListener listener) {
        this.listener = listener;
    }

    // 设置数据
    public void setImageUrls(List<String> imageUrls) {
        // The caller's list reference is kept, so later edits to it show only after another notify
        // call.
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    // 显示图片并添加监听器
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if(viewHolder instanceof ImagePreviewHolder){
            final ImagePreviewHolder holder = (ImagePreviewHolder) viewHolder;
            ImageLoader.loadTaggedImage(imageUrls.get(position),R.drawable.
                    image_skin_error_default, holder.image);
            // A new listener on each bind, so a recycled holder does not keep the position of the
            // item it showed before.
            holder.container.setOnClickListener(new PreviewClickListener(this, position));
            // Re-applied on every bind because a recycled view may still carry the size and
            // background of the other state.
            holder.setExpanded(expanded);
        }
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public class ImagePreviewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;

        private RoundImageView image;

        public ImagePreviewHolder(View itemView,boolean expanded) {
            super(itemView);
            image = (RoundImageView) itemView.findViewById(R.id.
                    imageBackground);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
        }

        public void setExpanded(boolean expanded){

            if(container==null) return;

            if(expanded){
                ViewGroup.LayoutParams params = container.getLayoutParams();
                // Assumes the container's parent gives it RelativeLayout.LayoutParams; any other
                // type makes this cast throw ClassCastException.
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) params;
                // Expanded: width is 320 passed through scaleIfResized, height fills the parent,
                // and the background is cleared.
                relativeParams.width = AutoPxHelper.scaleIfResized(container,320);
                relativeParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                container.setLayoutParams(relativeParams);
                container.setBackground(null);
            }else{
                ViewGroup.LayoutParams params = container.getLayoutParams();
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) params;
                // Collapsed: a tile of 168 by 189, each passed through scaleIfResized, with the
                // border drawable as background.
                relativeParams.width = AutoPxHelper.scaleIfResized(container,168);
                relativeParams.height = AutoPxHelper.scaleIfResized(container,189);
                container.setLayoutParams(relativeParams);
                container.setBackgroundResource(R.drawable.
                        skin_image_preview_border);
            }
        }
    }
}
