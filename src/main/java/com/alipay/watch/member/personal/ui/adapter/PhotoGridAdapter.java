/*
 * Grid adapter over a list of PhotoInfo that recycles cells through a PhotoViewHolder kept in each
 * view's tag. Every cell is reset to the default head icon and tagged with its photo path.
 * setPhotos swaps the list and redraws the grid.
 */
package com.alipay.watch.member.personal.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alipay.watch.common.image.photo.PhotoInfo;
import com.alipay.watch.point.R;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {


    private Context context;

    /**
     * Must be non-null, because getCount and getView read it without checks.
     */
    private List<PhotoInfo> photos;

    public PhotoGridAdapter(Context context, List<PhotoInfo> photos) {
        super();
        this.context = context;

        this.photos = photos;
    }

    /**
     * 显示图片设置好adapter之后通知刷新
     */
    public void setPhotos(List<PhotoInfo> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so they shift when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder = null;
        // On first use a cell inflates the layout and stores its holder in the tag; recycled cells
        // reuse that holder and skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_photo, null);
            holder = new PhotoViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_item_photo);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        // A recycled cell may still show another photo, so it is reset to the placeholder first.
        holder.imageView.setImageResource(R.drawable.default_head_icon);
        String imgUrl = photos.get(position).getPhotoPath();
        // The tag records which path this cell currently stands for, replacing any path left from
        // its previous position.
        holder.imageView.setTag(imgUrl);
        return convertView;
    }

    class PhotoViewHolder {

        private ImageView imageView;

    }


}
