/*
 * Holds typed references to the views of the puzzle-editing screen, so callers can reach them
 * without looking them up again. Callers get an instance from inflate, which builds the tree from
 * R.layout.activity_puzzle and passes its root to bind, or they call bind on a tree that already
 * exists. bind looks up each required id beneath the root in a fixed order and, once all are
 * found, passes them to the private constructor. The first lookup that returns null stops the
 * process with an exception naming that id. The instance holds no other state, and every field is
 * final once construction ends.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.huantansheng.easyphotos.models.puzzle.PuzzleView;
import com.belrerix.photoeditor.R;
import com.belrerix.sticker.StickerView;

/**
 * Instances come only from bind, since the constructor is private, so a caller can never hold a
 * binding with a missing view. The fields are public and final: callers read them directly, but
 * cannot swap in another view afterwards.
 */
public final class ActivityPuzzleBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot is the only way out. A root of
   * another type makes bind fail with ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clMenu;

  /**
   * The five text views come from the separate ids edit_features_1 to edit_features_5, and each
   * field's number matches its id's suffix.
   */
  @NonNull
  public final TextView editFeatures1;

  @NonNull
  public final TextView editFeatures2;

  @NonNull
  public final TextView editFeatures3;

  @NonNull
  public final TextView editFeatures4;

  @NonNull
  public final TextView editFeatures5;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout featuresContainer;

  @NonNull
  public final FrameLayout flDoodle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackgroundBack;

  @NonNull
  public final ImageView ivBackgroundOk;

  @NonNull
  public final ImageView ivDoodle;

  @NonNull
  public final ImageView ivHorizontal;

  @NonNull
  public final ImageView ivMarginBack;

  @NonNull
  public final ImageView ivMarginOk;

  @NonNull
  public final ImageView ivReplace;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivStrokeColorClear;

  @NonNull
  public final ImageView ivStrokeColorCustom;

  @NonNull
  public final ImageView ivTemplateBack;

  @NonNull
  public final ImageView ivTemplateOk;

  @NonNull
  public final ImageView ivTextBack;

  @NonNull
  public final ImageView ivTextColorClear;

  @NonNull
  public final ImageView ivTextColorCustom;

  @NonNull
  public final ImageView ivTextOk;

  @NonNull
  public final ImageView ivVertical;

  @NonNull
  public final LinearLayout llAlpha;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMargin;

  @NonNull
  public final LinearLayout llRound;

  @NonNull
  public final LinearLayout llStrokeColor;

  @NonNull
  public final LinearLayout llTextColor;

  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final ConstraintLayout marginContainer;

  @NonNull
  public final ConstraintLayout puzzleContainer;

  /**
   * Typed as the library's PuzzleView, so callers can use its own methods directly without a cast;
   * the cast happens once, in bind.
   */
  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final RecyclerView rvStrokeColor;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final RecyclerView rvTypeface;

  /**
   * The three seek bars are AppCompatSeekBar, and the field type must match the class in the
   * layout, or the implicit cast in bind fails.
   */
  @NonNull
  public final AppCompatSeekBar sbAlpha;

  @NonNull
  public final AppCompatSeekBar sbMargin;

  @NonNull
  public final AppCompatSeekBar sbRound;

  /**
   * StickerView comes from the project's sticker package, and like the other fields it is bound by
   * id only.
   */
  @NonNull
  public final StickerView stickerText;

  @NonNull
  public final LinearLayout styleContainer;

  @NonNull
  public final ConstraintLayout templateContainer;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final ImageView toolKeyboard;

  @NonNull
  public final ImageView toolStyle;

  @NonNull
  public final ImageView toolTypeface;

  /**
   * The field and its id are both named toolbar; it is typed as a ConstraintLayout, not a toolbar
   * widget, because the layout declares it that way.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAlignCenter;

  @NonNull
  public final TextView tvAlignLeft;

  @NonNull
  public final TextView tvAlignRight;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvBold;

  @NonNull
  public final TextView tvItalic;

  @NonNull
  public final TextView tvMargin;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvUnderline;

  /**
   * Parameter order must match the argument order in bind's constructor call exactly. Many
   * neighbouring parameters share a type, ImageView or TextView for example, so swapping two of
   * them still compiles but silently binds each field to the other's view.
   */
  private ActivityPuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundContainer, @NonNull ConstraintLayout bottomContainer,
      @NonNull Button btnSave, @NonNull ConstraintLayout clMenu, @NonNull TextView editFeatures1,
      @NonNull TextView editFeatures2, @NonNull TextView editFeatures3,
      @NonNull TextView editFeatures4, @NonNull TextView editFeatures5, @NonNull EditText etInput,
      @NonNull LinearLayout featuresContainer, @NonNull FrameLayout flDoodle,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackgroundBack,
      @NonNull ImageView ivBackgroundOk, @NonNull ImageView ivDoodle, @NonNull ImageView ivHorizontal,
      @NonNull ImageView ivMarginBack, @NonNull ImageView ivMarginOk, @NonNull ImageView ivReplace,
      @NonNull ImageView ivRotate, @NonNull ImageView ivStrokeColorClear,
      @NonNull ImageView ivStrokeColorCustom, @NonNull ImageView ivTemplateBack,
      @NonNull ImageView ivTemplateOk, @NonNull ImageView ivTextBack,
      @NonNull ImageView ivTextColorClear, @NonNull ImageView ivTextColorCustom,
      @NonNull ImageView ivTextOk, @NonNull ImageView ivVertical, @NonNull LinearLayout llAlpha,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llMargin,
      @NonNull LinearLayout llRound, @NonNull LinearLayout llStrokeColor,
      @NonNull LinearLayout llTextColor, @NonNull LinearLayout llTool,
      @NonNull ConstraintLayout marginContainer, @NonNull ConstraintLayout puzzleContainer,
      @NonNull PuzzleView puzzleView, @NonNull RecyclerView rvBackground,
      @NonNull RecyclerView rvStrokeColor, @NonNull RecyclerView rvTemplate,
      @NonNull RecyclerView rvTextColor, @NonNull RecyclerView rvTypeface,
      @NonNull AppCompatSeekBar sbAlpha, @NonNull AppCompatSeekBar sbMargin,
      @NonNull AppCompatSeekBar sbRound, @NonNull StickerView stickerText,
      @NonNull LinearLayout styleContainer, @NonNull ConstraintLayout templateContainer,
      @NonNull ConstraintLayout textContainer, @NonNull ImageView toolKeyboard,
      @NonNull ImageView toolStyle, @NonNull ImageView toolTypeface,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvAlignCenter,
      @NonNull TextView tvAlignLeft, @NonNull TextView tvAlignRight, @NonNull TextView tvAlpha,
      @NonNull TextView tvBold, @NonNull TextView tvItalic, @NonNull TextView tvMargin,
      @NonNull TextView tvRound, @NonNull TextView tvUnderline) {
    // Plain assignments with no checks: the non-null guarantee comes from bind, so any other
    // caller added inside this class would have to make the same checks.
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.bottomContainer = bottomContainer;
    this.btnSave = btnSave;
    this.clMenu = clMenu;
    this.editFeatures1 = editFeatures1;
    this.editFeatures2 = editFeatures2;
    this.editFeatures3 = editFeatures3;
    this.editFeatures4 = editFeatures4;
    this.editFeatures5 = editFeatures5;
    this.etInput = etInput;
    this.featuresContainer = featuresContainer;
    this.flDoodle = flDoodle;
    this.ivBack = ivBack;
    this.ivBackgroundBack = ivBackgroundBack;
    this.ivBackgroundOk = ivBackgroundOk;
    this.ivDoodle = ivDoodle;
    this.ivHorizontal = ivHorizontal;
    this.ivMarginBack = ivMarginBack;
    this.ivMarginOk = ivMarginOk;
    this.ivReplace = ivReplace;
    this.ivRotate = ivRotate;
    this.ivStrokeColorClear = ivStrokeColorClear;
    this.ivStrokeColorCustom = ivStrokeColorCustom;
    this.ivTemplateBack = ivTemplateBack;
    this.ivTemplateOk = ivTemplateOk;
    this.ivTextBack = ivTextBack;
    this.ivTextColorClear = ivTextColorClear;
    this.ivTextColorCustom = ivTextColorCustom;
    this.ivTextOk = ivTextOk;
    this.ivVertical = ivVertical;
    this.llAlpha = llAlpha;
    this.llContainer = llContainer;
    this.llMargin = llMargin;
    this.llRound = llRound;
    this.llStrokeColor = llStrokeColor;
    this.llTextColor = llTextColor;
    this.llTool = llTool;
    this.marginContainer = marginContainer;
    this.puzzleContainer = puzzleContainer;
    this.puzzleView = puzzleView;
    this.rvBackground = rvBackground;
    this.rvStrokeColor = rvStrokeColor;
    this.rvTemplate = rvTemplate;
    this.rvTextColor = rvTextColor;
    this.rvTypeface = rvTypeface;
    this.sbAlpha = sbAlpha;
    this.sbMargin = sbMargin;
    this.sbRound = sbRound;
    this.stickerText = stickerText;
    this.styleContainer = styleContainer;
    this.templateContainer = templateContainer;
    this.textContainer = textContainer;
    this.toolKeyboard = toolKeyboard;
    this.toolStyle = toolStyle;
    this.toolTypeface = toolTypeface;
    this.toolbar = toolbar;
    this.tvAlignCenter = tvAlignCenter;
    this.tvAlignLeft = tvAlignLeft;
    this.tvAlignRight = tvAlignRight;
    this.tvAlpha = tvAlpha;
    this.tvBold = tvBold;
    this.tvItalic = tvItalic;
    this.tvMargin = tvMargin;
    this.tvRound = tvRound;
    this.tvUnderline = tvUnderline;
  }

  /**
   * Returns the same object that bind received, which is the view a host puts on screen; it
   * satisfies the ViewBinding contract, so generic code can read the root without knowing this
   * class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build layout params from, so the root's
   * layout_ attributes are not applied, and nothing is attached.
   */
  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, even when the caller asked to
    // attach. With true it would return the parent, not the inflated layout, and bind would then
    // search and cast the wrong view. The parent is still passed so the root gets layout params
    // that match it.
    View root = inflater.inflate(R.layout.activity_puzzle, parent, false);
    // Attaching is done here instead, after the inflated root is in hand. A true flag needs a
    // non-null parent, because with null the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, but the result is the same either way, since findViewById
    // searches only the root and its descendants, never the parent.
    return bind(root);
  }

  /**
   * Works with any view tree that contains these ids, not only one built by inflate, such as a
   * tree inflated elsewhere. The lookups run one at a time in the order of the fields, and the
   * first one that fails ends the method by throwing.
   */
  @NonNull
  public static ActivityPuzzleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below can name the missing view.
    int id;
    // Any break from this labeled block skips the return at its end and falls through to the
    // exception code below. The label and the later local variable missingId share a name without
    // clashing, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Only the first missing id in this order is reported. If both btn_save and iv_back were
      // absent, the message would name btn_save, because its lookup comes earlier, and iv_back
      // would not be checked.
      id = R.id.background_container;
      // findViewById is generic, so the cast to the declared type happens at this assignment. A
      // view found with the right id but the wrong class throws ClassCastException here, not the
      // missing-view message.
      ConstraintLayout backgroundContainer = rootView.findViewById(id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_menu;
      ConstraintLayout clMenu = rootView.findViewById(id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.edit_features_1;
      TextView editFeatures1 = rootView.findViewById(id);
      if (editFeatures1 == null) {
        break missingId;
      }

      id = R.id.edit_features_2;
      TextView editFeatures2 = rootView.findViewById(id);
      if (editFeatures2 == null) {
        break missingId;
      }

      id = R.id.edit_features_3;
      TextView editFeatures3 = rootView.findViewById(id);
      if (editFeatures3 == null) {
        break missingId;
      }

      id = R.id.edit_features_4;
      TextView editFeatures4 = rootView.findViewById(id);
      if (editFeatures4 == null) {
        break missingId;
      }

      id = R.id.edit_features_5;
      TextView editFeatures5 = rootView.findViewById(id);
      if (editFeatures5 == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.features_container;
      LinearLayout featuresContainer = rootView.findViewById(id);
      if (featuresContainer == null) {
        break missingId;
      }

      id = R.id.fl_doodle;
      FrameLayout flDoodle = rootView.findViewById(id);
      if (flDoodle == null) {
        break missingId;
      }

      // Each block has the same three steps: record the id, look it up, and break if it is null.
      // Recording first is what lets the code after the block know which lookup failed.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background_back;
      ImageView ivBackgroundBack = rootView.findViewById(id);
      if (ivBackgroundBack == null) {
        break missingId;
      }

      id = R.id.iv_background_ok;
      ImageView ivBackgroundOk = rootView.findViewById(id);
      if (ivBackgroundOk == null) {
        break missingId;
      }

      id = R.id.iv_doodle;
      ImageView ivDoodle = rootView.findViewById(id);
      if (ivDoodle == null) {
        break missingId;
      }

      id = R.id.iv_horizontal;
      ImageView ivHorizontal = rootView.findViewById(id);
      if (ivHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_margin_back;
      ImageView ivMarginBack = rootView.findViewById(id);
      if (ivMarginBack == null) {
        break missingId;
      }

      id = R.id.iv_margin_ok;
      ImageView ivMarginOk = rootView.findViewById(id);
      if (ivMarginOk == null) {
        break missingId;
      }

      id = R.id.iv_replace;
      ImageView ivReplace = rootView.findViewById(id);
      if (ivReplace == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.iv_stroke_color_clear;
      ImageView ivStrokeColorClear = rootView.findViewById(id);
      if (ivStrokeColorClear == null) {
        break missingId;
      }

      id = R.id.iv_stroke_color_custom;
      ImageView ivStrokeColorCustom = rootView.findViewById(id);
      if (ivStrokeColorCustom == null) {
        break missingId;
      }

      id = R.id.iv_template_back;
      ImageView ivTemplateBack = rootView.findViewById(id);
      if (ivTemplateBack == null) {
        break missingId;
      }

      id = R.id.iv_template_ok;
      ImageView ivTemplateOk = rootView.findViewById(id);
      if (ivTemplateOk == null) {
        break missingId;
      }

      id = R.id.iv_text_back;
      ImageView ivTextBack = rootView.findViewById(id);
      if (ivTextBack == null) {
        break missingId;
      }

      id = R.id.iv_text_color_clear;
      ImageView ivTextColorClear = rootView.findViewById(id);
      if (ivTextColorClear == null) {
        break missingId;
      }

      id = R.id.iv_text_color_custom;
      ImageView ivTextColorCustom = rootView.findViewById(id);
      if (ivTextColorCustom == null) {
        break missingId;
      }

      id = R.id.iv_text_ok;
      ImageView ivTextOk = rootView.findViewById(id);
      if (ivTextOk == null) {
        break missingId;
      }

      id = R.id.iv_vertical;
      ImageView ivVertical = rootView.findViewById(id);
      if (ivVertical == null) {
        break missingId;
      }

      id = R.id.ll_alpha;
      LinearLayout llAlpha = rootView.findViewById(id);
      if (llAlpha == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_margin;
      LinearLayout llMargin = rootView.findViewById(id);
      if (llMargin == null) {
        break missingId;
      }

      id = R.id.ll_round;
      LinearLayout llRound = rootView.findViewById(id);
      if (llRound == null) {
        break missingId;
      }

      id = R.id.ll_stroke_color;
      LinearLayout llStrokeColor = rootView.findViewById(id);
      if (llStrokeColor == null) {
        break missingId;
      }

      id = R.id.ll_text_color;
      LinearLayout llTextColor = rootView.findViewById(id);
      if (llTextColor == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayout llTool = rootView.findViewById(id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.margin_container;
      ConstraintLayout marginContainer = rootView.findViewById(id);
      if (marginContainer == null) {
        break missingId;
      }

      id = R.id.puzzle_container;
      ConstraintLayout puzzleContainer = rootView.findViewById(id);
      if (puzzleContainer == null) {
        break missingId;
      }

      // PuzzleView is resolved the same way as the platform views. The layout must declare this
      // exact class, or a subclass of it, under puzzle_view for the cast to succeed.
      id = R.id.puzzle_view;
      PuzzleView puzzleView = rootView.findViewById(id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.rv_background;
      RecyclerView rvBackground = rootView.findViewById(id);
      if (rvBackground == null) {
        break missingId;
      }

      id = R.id.rv_stroke_color;
      RecyclerView rvStrokeColor = rootView.findViewById(id);
      if (rvStrokeColor == null) {
        break missingId;
      }

      id = R.id.rv_template;
      RecyclerView rvTemplate = rootView.findViewById(id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.rv_text_color;
      RecyclerView rvTextColor = rootView.findViewById(id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.id.rv_typeface;
      RecyclerView rvTypeface = rootView.findViewById(id);
      if (rvTypeface == null) {
        break missingId;
      }

      id = R.id.sb_alpha;
      AppCompatSeekBar sbAlpha = rootView.findViewById(id);
      if (sbAlpha == null) {
        break missingId;
      }

      id = R.id.sb_margin;
      AppCompatSeekBar sbMargin = rootView.findViewById(id);
      if (sbMargin == null) {
        break missingId;
      }

      id = R.id.sb_round;
      AppCompatSeekBar sbRound = rootView.findViewById(id);
      if (sbRound == null) {
        break missingId;
      }

      // sticker_text must be a StickerView in the layout, and the same cast rule applies as for
      // puzzle_view.
      id = R.id.sticker_text;
      StickerView stickerText = rootView.findViewById(id);
      if (stickerText == null) {
        break missingId;
      }

      id = R.id.style_container;
      LinearLayout styleContainer = rootView.findViewById(id);
      if (styleContainer == null) {
        break missingId;
      }

      id = R.id.template_container;
      ConstraintLayout templateContainer = rootView.findViewById(id);
      if (templateContainer == null) {
        break missingId;
      }

      id = R.id.text_container;
      ConstraintLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tool_keyboard;
      ImageView toolKeyboard = rootView.findViewById(id);
      if (toolKeyboard == null) {
        break missingId;
      }

      id = R.id.tool_style;
      ImageView toolStyle = rootView.findViewById(id);
      if (toolStyle == null) {
        break missingId;
      }

      id = R.id.tool_typeface;
      ImageView toolTypeface = rootView.findViewById(id);
      if (toolTypeface == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_align_center;
      TextView tvAlignCenter = rootView.findViewById(id);
      if (tvAlignCenter == null) {
        break missingId;
      }

      id = R.id.tv_align_left;
      TextView tvAlignLeft = rootView.findViewById(id);
      if (tvAlignLeft == null) {
        break missingId;
      }

      id = R.id.tv_align_right;
      TextView tvAlignRight = rootView.findViewById(id);
      if (tvAlignRight == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      TextView tvAlpha = rootView.findViewById(id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_bold;
      TextView tvBold = rootView.findViewById(id);
      if (tvBold == null) {
        break missingId;
      }

      id = R.id.tv_italic;
      TextView tvItalic = rootView.findViewById(id);
      if (tvItalic == null) {
        break missingId;
      }

      id = R.id.tv_margin;
      TextView tvMargin = rootView.findViewById(id);
      if (tvMargin == null) {
        break missingId;
      }

      id = R.id.tv_round;
      TextView tvRound = rootView.findViewById(id);
      if (tvRound == null) {
        break missingId;
      }

      // The last lookup. Reaching past it means every required id was found, so the constructor
      // call that follows cannot receive a null.
      id = R.id.tv_underline;
      TextView tvUnderline = rootView.findViewById(id);
      if (tvUnderline == null) {
        break missingId;
      }

      // rootView is cast here, at the end, so a wrong root type is only noticed after all the
      // child lookups succeed. The argument list must follow the constructor's parameter order one
      // for one.
      return new ActivityPuzzleBinding((ConstraintLayout) rootView, backgroundContainer,
          bottomContainer, btnSave, clMenu, editFeatures1, editFeatures2, editFeatures3,
          editFeatures4, editFeatures5, etInput, featuresContainer, flDoodle, ivBack,
          ivBackgroundBack, ivBackgroundOk, ivDoodle, ivHorizontal, ivMarginBack, ivMarginOk,
          ivReplace, ivRotate, ivStrokeColorClear, ivStrokeColorCustom, ivTemplateBack, ivTemplateOk,
          ivTextBack, ivTextColorClear, ivTextColorCustom, ivTextOk, ivVertical, llAlpha,
          llContainer, llMargin, llRound, llStrokeColor, llTextColor, llTool, marginContainer,
          puzzleContainer, puzzleView, rvBackground, rvStrokeColor, rvTemplate, rvTextColor,
          rvTypeface, sbAlpha, sbMargin, sbRound, stickerText, styleContainer, templateContainer,
          textContainer, toolKeyboard, toolStyle, toolTypeface, toolbar, tvAlignCenter, tvAlignLeft,
          tvAlignRight, tvAlpha, tvBold, tvItalic, tvMargin, tvRound, tvUnderline);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns it
    // into package:type/entry form, for example a name ending in id/tv_bold, which is easier to
    // read than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never see a half-filled binding. For a missing
    // tv_bold, the message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
