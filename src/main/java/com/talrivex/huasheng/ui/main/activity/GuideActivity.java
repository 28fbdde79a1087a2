/*
 * Onboarding screen that pages through four full-screen guide images with a ViewPager2. Each page
 * is a RecyclerView item with an image and a start button. Only the button on the last page does
 * anything: it opens LoginActivity and closes this screen, so the guide is no longer on the back
 * stack.
 */
package com.talrivex.huasheng.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.login.activity.LoginActivity;

public class GuideActivity extends AppCompatActivity {

    ViewPager2 vpGuide;
    /**
     * Page order and page count both come from this array, because getItemCount returns its
     * length.
     */
    int[] images = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3, R.mipmap.guide_4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        //沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .init();
        // The action bar is hidden so the guide images can fill the screen under the transparent
        // status bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        vpGuide = findViewById(R.id.vp_guide);
        initView();
    }

    private void initView() {
        vpGuide.setAdapter(new GuideAdapter());
    }

    class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideHolder> {

        @NonNull
        @Override
        public GuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Items are inflated without being attached to the parent, because RecyclerView adds
            // them itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false);
            return new GuideHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GuideHolder holder, int position) {
            holder.ivMain.setImageResource(images[position]);
            // A listener is set on every page's button, but it only acts on the last page.
            holder.tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Index 3 is the last of the four images; if the array's length changes, this
                    // index has to change with it.
                    if (position == 3) {
                        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                        // Finishing here means Back from the login screen does not return to the
                        // guide.
                        finish();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.length;
        }

        class GuideHolder extends RecyclerView.ViewHolder {

            ImageView ivMain;
            TextView tvStart;

            public GuideHolder(@NonNull View itemView) {
                super(itemView);
                ivMain = itemView.findViewById(R.id.iv_main);
                tvStart = itemView.findViewById(R.id.tv_start);
            }
        }
    }
}
