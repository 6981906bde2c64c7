/*
 * Backs a two-row RecyclerView: position 0 is a header with two tab labels, and position 1 holds a
 * ViewPager whose pages are the SkinListFragment objects in skinTabs. The adapter keeps the chosen
 * tab in selectedTab. It also keeps the most recently created or bound holders in tabHeaderHolder
 * and pagerHolder, so the tab click listeners and the page change listener can reach both rows. A
 * tab click moves the pager through selectTab, and a page change writes the new tab back into
 * selectedTab and the header highlight, so header and pager stay in step whichever side starts the
 * change.
 */
package com.alipay.watch.member.skin.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.watch.common.activities.DialogMicroFragmentActivity;
import com.alipay.watch.member.skin.presenter.SkinCenterPresenter;
import com.alipay.watch.member.skin.ui.SkinListFragment;
import com.alipay.watch.skincenter.R;

import java.util.List;

public class SkinCenterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by reference with SkinTabPagerAdapter and SkinPageChangeListener; a page index in the
     * ViewPager is an index into this list.
     */
    List<SkinListFragment> skinTabs;
    SkinCenterPresenter.SKIN_CENTER_LIST_TAB selectedTab;
    SkinTabHeaderHolder tabHeaderHolder;

    SkinPagerHolder pagerHolder;

    //用于使用FragmentActivity的manager
    private DialogMicroFragmentActivity activity;

    /**
     * selectedTab is only the starting tab; it is overwritten whenever the header is rebound or
     * the user switches pages.
     */
    public SkinCenterListAdapter(DialogMicroFragmentActivity activity,List<SkinListFragment> skinTabs, SkinCenterPresenter.SKIN_CENTER_LIST_TAB selectedTab) {
        this.activity = activity;
        this.skinTabs = skinTabs;
        this.selectedTab = selectedTab;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 10000 is the type getItemViewType returns for position 0; every other type, in practice
        // 10001, builds the pager row.
        if(viewType == 10000){
            //顶部tab
            View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_skin_center_list_header, parent, false);
            tabHeaderHolder = new SkinTabHeaderHolder(holderView);
            return tabHeaderHolder;
        }else{
            //viewpager
            View pagerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_skin_center_list_content, parent, false);
            pagerHolder = new SkinPagerHolder(pagerView);
            // Moves the new pager to the starting tab and loads that tab; a null or unmatched
            // selectedTab leaves the pager on its first page.
            pagerHolder.selectTab(selectedTab);
            return pagerHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rebinding refreshes the stored holder reference, since the click and page listeners
        // reach the rows only through these fields.
        if(holder instanceof SkinTabHeaderHolder){
            tabHeaderHolder = (SkinTabHeaderHolder)holder;
            //需要重置一下tab头的选中状态
            tabHeaderHolder.updateTabSelection(selectedTab);
        }else{
            pagerHolder = (SkinPagerHolder)holder;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows: the tab header and the pager.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if(position ==0){
            return 10000;
        }else{
            return 10001;
        }
    }

    class SkinTabHeaderHolder extends RecyclerView.ViewHolder {
        TextView recommendText;
        TextView mineText;


        public  SkinTabHeaderHolder(View view){
            super(view);

            recommendText = (TextView) view.findViewById(R.id.tv_recommend);
            mineText = (TextView) view.findViewById(R.id.tv_mine);


            //推荐点击回调
            recommendText.setOnClickListener(new TabRecommendClickListener(this,SkinCenterListAdapter.this));


            //我的点击回调
            mineText.setOnClickListener(new TabMineClickListener(this,SkinCenterListAdapter.this));

        }

        public void updateTabSelection(SkinCenterPresenter.SKIN_CENTER_LIST_TAB selectedTab){
            // Writing back to the adapter keeps the highlight and selectedTab from disagreeing;
            // any value other than MINE, null included, highlights the recommend label.
            SkinCenterListAdapter.this.selectedTab = selectedTab;
            if(SkinCenterPresenter.SKIN_CENTER_LIST_TAB.MINE == selectedTab){
                mineText.setSelected(true);
                recommendText.setSelected(false);
            }else{
                recommendText.setSelected(true);
                mineText.setSelected(false);
            }
        }


    }

    public class SkinPagerHolder extends RecyclerView.ViewHolder  {

        private ViewPager viewPager;

        public SkinPagerHolder(View view) {
            super(view);

            this.viewPager = (ViewPager)view.findViewById(R.id.vp_content);

            // The page adapter needs the activity's support FragmentManager, so activity must be
            // non-null by the time the pager row is created.
            this.viewPager.setAdapter(new SkinTabPagerAdapter(SkinPagerHolder.this,activity.getSupportFragmentManager(),SkinCenterListAdapter.this));
            this.viewPager.addOnPageChangeListener(new SkinPageChangeListener(SkinPagerHolder.this,SkinCenterListAdapter.this));

        }

        public RecyclerView getCurrentRecyclerView(){
            int position = this.viewPager.getCurrentItem();
            // An empty list or an out-of-range page gives null, so callers must check the result.
            if(position >= 0 && position < skinTabs.size()){
                SkinListFragment tabFragment = skinTabs.get(position);
                return tabFragment.getRecyclerView();
            }
            return null;
        }

        public void pauseAllTabs(){
            // Calls loadSkins(true) on each non-null page without moving the pager.
            for(int i=0;i< skinTabs.size();i++){
                SkinListFragment tabFragment = skinTabs.get(i);
                if(tabFragment != null){
                    tabFragment.loadSkins(true);
                }
            }
        }

        public void selectTab(SkinCenterPresenter.SKIN_CENTER_LIST_TAB selectedTab){
            for(int i=0;i< skinTabs.size();i++){
                SkinListFragment tabFragment = skinTabs.get(i);
                // Matches by identity against each page's own tab; the first match wins, and a
                // null selectedTab matches nothing, leaving the current page as it is.
                if(selectedTab != null && selectedTab == tabFragment.getTab()){
                    // When this changes the page, ViewPager also calls
                    // SkinPageChangeListener.onPageSelected, which updates the header and loads
                    // that page as well.
                    viewPager.setCurrentItem(i);
                    tabFragment.loadSkins(false);

                    break;
                }
            }
        }
    }

}
