/*
 * Turns a list of CardInfo into ViewPager pages, each a CardView built in code around a
 * centre-cropped ImageView. refreshData copies the given list into the adapter's own list, and
 * because getItemPosition answers POSITION_NONE the pager then destroys and rebuilds every live
 * page. Each page's card view is also its key object: instantiateItem returns it, isViewFromObject
 * compares by identity and destroyItem removes it. The click listener is read at tap time, so it
 * can be set before or after the pages exist.
 */
package com.dalbenix.base.ui.viewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbenix.base.ui.WidgetBindingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of image cards for a BezierViewPager: each CardInfo becomes a rounded card showing its url
 * (or its drawable when it has no url); a tap on a card reports the card's position.
 */
public class CardPagerAdapter extends PagerAdapter {
    private final Context mContext;
    /**
     * This is the adapter's own copy, so later changes to the caller's list show only after the
     * next refreshData.
     */
    private final List<CardInfo> mData = new ArrayList<>();
    private OnCardItemClickListener onCardItemClickListener;

    public CardPagerAdapter(Context context) {
        this.mContext = context;
    }

    public void refreshData(List<CardInfo> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnCardItemClickListener(OnCardItemClickListener onCardItemClickListener) {
        this.onCardItemClickListener = onCardItemClickListener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Every page is rebuilt after refreshData, so cards at unchanged positions show new data too.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object is the card view itself, so identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        CardView card = new CardView(mContext);
        // The corners are 8dp, e.g. 24px at density 3.
        card.setRadius(8 * mContext.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // -1 is MATCH_PARENT for both width and height.
        card.addView(image, new ViewGroup.LayoutParams(-1, -1));
        CardInfo info = mData.get(position);
        // A null or empty url shows resId directly; a resId of 0 then shows no image.
        if (TextUtils.isEmpty(info.getUrl())) {
            image.setImageResource(info.getResId());
        } else {
            // With a url, resId serves as both the placeholder and the error image, and no
            // transformation is applied.
            WidgetBindingAdapter.imageLoader(image, info.getUrl(), info.getResId(), info.getResId(), null);
        }
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCardItemClickListener != null) {
                    // position is fixed when the page is built; every page is rebuilt after
                    // refreshData, so it stays in step with the data.
                    onCardItemClickListener.onClick(position);
                }
            }
        });
        container.addView(card, new ViewGroup.LayoutParams(-1, -1));
        return card;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the card view returned by instantiateItem.
        container.removeView((View) object);
    }

    public interface OnCardItemClickListener {
        void onClick(int position);
    }
}
