/*
 * Wraps a row view with short setters that find a child by id and apply text, HTML text, color,
 * background, visibility, an image or a nested RecyclerView. Every lookup goes through
 * findViewById, which caches each child in a SparseArray keyed by id, so later binds of a recycled
 * holder skip searching the view tree.
 */
package com.galririo.app.common.adapter;

import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class ViewHolder extends RecyclerView.ViewHolder {
    SparseArray<View> sparseArray = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void text(@IdRes int viewId, CharSequence text){
        TextView textView = findViewById(viewId);
        textView.setText(text);
    }

    public void textFromHTML(@IdRes int viewId, String htmlText){
        TextView textView = findViewById(viewId);
        textView.setText(Html.fromHtml(htmlText));
    }

    public void textColor(@IdRes int viewId, int textColor){
        TextView textView = findViewById(viewId);
        textView.setTextColor(textColor);
    }

    public void background(@IdRes int viewId, int backgroundResId){
        View view = findViewById(viewId);
        view.setBackgroundResource(backgroundResId);
    }

    public void setVisibility(@IdRes int viewId, int visibility){
        View view = findViewById(viewId);
        view.setVisibility(visibility);
    }

    public void image(@IdRes int viewId, int resId){
        ImageView imageView = findViewById(viewId);
        imageView.setImageResource(resId);
    }

    public void image(@IdRes int viewId, String url){
        ImageView imageView = findViewById(viewId);
        // Glide.with(imageView) scopes the request to the host that contains the view. Loading
        // into the same view again replaces the earlier request, so a recycled row stops loading
        // the previous row's image.
        Glide.with(imageView).load(url).into(imageView);
    }

    public void adapter(@IdRes int viewId, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager){
        RecyclerView recyclerView = findViewById(viewId);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int viewId){
        View view = sparseArray.get(viewId);
        // When the lookup finds nothing it stores null, which reads back as absent, so the tree is
        // searched again on the next call.
        if(view==null){
            view = itemView.findViewById(viewId);
            sparseArray.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T)view;
    }
}
