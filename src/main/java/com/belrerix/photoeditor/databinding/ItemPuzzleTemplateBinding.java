/*
 * Binds the item_puzzle_template layout, a FrameLayout holding a view with ID m_selector and a
 * SquarePuzzleView with ID puzzleView, to typed fields. inflate creates the tree and passes it to
 * bind. bind resolves both children in that order and builds the binding, or throws an exception
 * naming the first missing ID.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.huantansheng.easyphotos.models.puzzle.SquarePuzzleView;
import com.belrerix.photoeditor.R;

public final class ItemPuzzleTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View mSelector;

  @NonNull
  public final SquarePuzzleView puzzleView;

  private ItemPuzzleTemplateBinding(@NonNull FrameLayout rootView, @NonNull View mSelector,
      @NonNull SquarePuzzleView puzzleView) {
    this.rootView = rootView;
    this.mSelector = mSelector;
    this.puzzleView = puzzleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuzzleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false, so a non-null parent only supplies
    // layout params. Attaching is then done by addView, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_puzzle_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuzzleTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Typed as a plain View, so any widget with this ID satisfies the lookup. puzzleView, by
      // contrast, must be a SquarePuzzleView or the assignment throws ClassCastException.
      View mSelector = rootView.findViewById(R.id.m_selector);
      if (mSelector == null) {
        id = R.id.m_selector;
        break missingId;
      }

      SquarePuzzleView puzzleView = rootView.findViewById(R.id.puzzleView);
      if (puzzleView == null) {
        id = R.id.puzzleView;
        break missingId;
      }

      return new ItemPuzzleTemplateBinding((FrameLayout) rootView, mSelector, puzzleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
