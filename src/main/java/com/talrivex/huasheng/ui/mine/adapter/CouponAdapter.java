package com.talrivex.huasheng.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.mine.bean.CouponBean;

/**
 * Coupons on the wallet screen, one item_coupon row each. CouponBean carries no fields, so a row
 * is bound with nothing; WalletActivity never fills the list and shows its empty view.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponBean bean) {

    }
}
