/*
 * Shows saved accounts in a drop-down PopupWindow under a given view, one ListView row per
 * account, each with its phone or account name and a delete button. init must run before show,
 * dismiss or isShowing, since it creates the popup. Later init calls reuse the same adapter, list
 * and popup and only swap in the new account list. Deleting a row removes it from the shown list
 * and from storage through AccountHelper, closes the popup when the list empties, and tells the
 * delete listener when the first row was removed.
 */
package com.fz.sdk.login.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.sdk.login.dao.LoginRep;
import com.htsd.sdk.utils.ResourcesUtils;

import java.util.ArrayList;

/**
 * 账号显示PopUpWindow
 */
public class ArkPopupWindow {

    private PopupWindowDeleteInterface onDeleteListener = null;
    /**
     * Chooses which field each row shows; only the four-argument init sets it, so the
     * three-argument form keeps whatever was set before.
     */
    private boolean showPhone = false;

    public interface PopupWindowDeleteInterface{
        /**
         * 当用户删除了列表中的第一个账号
         */
        void onDeleteCurrentUser();
    }

    public ArkPopupWindow(Context context) {
        this.context = context;
    }

    public ArkPopupWindow init(int accountViewWidth, ArrayList<LoginRep> accounts, AdapterView.OnItemClickListener listener, boolean showPhone) {
        this.showPhone = showPhone;
        return init(accountViewWidth, accounts, listener);
    }

    /**
     * The adapter keeps a reference to the given list rather than a copy, and row deletion removes
     * from that list directly.
     */
    public ArkPopupWindow init(int accountViewWidth, ArrayList<LoginRep> accounts, AdapterView.OnItemClickListener listener) {
        this.acctArray = accounts;
        if (adapter == null)
            adapter = new AccountShowAdatper(acctArray);
        else {
            adapter.setAdapterObj(acctArray);
        }
        if (popListView == null)
            popListView = new ListView(context);
        popListView.setDivider(new ColorDrawable(0xFFE0E0E0));
        popListView.setCacheColorHint(0xFF313133);
        popListView.setOnItemClickListener(listener);
        popListView.setDividerHeight(1);
        popListView.setScrollbarFadingEnabled(true);
        popListView.setAdapter(adapter);
        if (popupWindow == null)
            popupWindow = new PopupWindow(popListView, accountViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(ResourcesUtils.getDrawableId(context, "htsd_round_white_bg")));
        return this;
    }

    public void setDeleteListener(PopupWindowDeleteInterface listener){
        onDeleteListener = listener;
    }

    private PopupWindow popupWindow;

    private Context context;

    private ListView popListView;

    private AccountShowAdatper adapter;

    private ArrayList<LoginRep> acctArray;

    public class AccountShowAdatper extends BaseAdapter {
        ArrayList<LoginRep> array;

        public AccountShowAdatper(ArrayList<LoginRep> array) {
            this.array = array;
        }

        public void setAdapterObj(ArrayList<LoginRep> array) {
            this.array = array;
        }

        @Override
        public int getCount() {
            return array.size();
        }

        @Override
        public Object getItem(int position) {
            return array.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final String accountText = showPhone ? array.get(position).getPhone() : array.get(position).getAccountCode();
            final String openID = array.get(position).getOpenId();
            ViewHolder viewHolder;
            // Recycled rows reuse the views found once and kept in the tag, so findViewById runs
            // only when a row is first inflated.
            if (convertView == null) {
                // The context is cast to Activity to get its inflater, so this window must be
                // built with an Activity context.
                convertView = ((Activity) context).getLayoutInflater().inflate(ResourcesUtils.getLayoutId(context, "htsd_account_list_item"), null);// 加载项的布局
                viewHolder = new ViewHolder();
                viewHolder.account = convertView.findViewById(ResourcesUtils.getId(context, "accountnameTv"));
                viewHolder.delete = convertView.findViewById(ResourcesUtils.getId(context, "accountdeleRl"));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //显示账号
            viewHolder.account.setText(accountText);
            // The click listener is replaced on every bind because a recycled row may now show a
            // different position and openId.
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //上面删除list的记录
                    array.remove(position);
                    //根据openid更新本地缓存
                    AccountHelper.deleteAccountByOpenId(context, openID);
                    //集合长度为0时popupwindow消失
                    if (array.size() == 0) {
                        dismiss();
                    }
                    // Rebinds the remaining rows so each listener captures its shifted position;
                    // without it a stale position could remove the wrong entry.
                    adapter.notifyDataSetChanged();
                    //删除的是第一个元素 通知切换默认值
                    if (position == 0 && onDeleteListener != null){
                        // Row 0 is the first account in the list, which the interface treats as
                        // the current user; the callback runs after both the list and storage are
                        // updated.
                        onDeleteListener.onDeleteCurrentUser();
                    }

                }
            });
            return convertView;
        }
    }

    class ViewHolder {
        TextView account;

        RelativeLayout delete;
    }

    public void show(View baseView) {
        popupWindow.showAsDropDown(baseView);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

}
