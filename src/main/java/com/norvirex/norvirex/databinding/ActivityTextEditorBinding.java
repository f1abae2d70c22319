/*
 * Connects the rich text editor screen's layout to typed references. inflate builds the tree from
 * R.layout.activity_text_editor and passes its root to bind. bind looks up thirty-one children by
 * id and hands them to the constructor: twenty-seven ImageButtons, two Buttons, a RichEditor and a
 * TextView. The object holds those references and nothing else, and needs no call order beyond
 * being obtained through inflate or bind. If any child is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled object.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Every child is held as a plain view, with none wrapped in a nested binding. When an instance
 * comes from bind, all thirty-one view fields are non-null.
 */
public final class ActivityTextEditorBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it.
   */
  public final LinearLayout rootView;

  /**
   * Each of the twenty-seven ImageButton fields that follow maps one-to-one onto an id of the same
   * name. Their order matches both the constructor's parameters and the lookup order in bind.
   */
  public final ImageButton actionAlignCenter;

  public final ImageButton actionAlignLeft;

  public final ImageButton actionAlignRight;

  public final ImageButton actionBgColor;

  public final ImageButton actionBlockquote;

  public final ImageButton actionBold;

  public final ImageButton actionHeading1;

  public final ImageButton actionHeading2;

  public final ImageButton actionHeading3;

  public final ImageButton actionHeading4;

  public final ImageButton actionHeading5;

  public final ImageButton actionHeading6;

  public final ImageButton actionIndent;

  public final ImageButton actionInsertBullets;

  public final ImageButton actionInsertCheckbox;

  public final ImageButton actionInsertImage;

  public final ImageButton actionInsertLink;

  public final ImageButton actionInsertNumbers;

  public final ImageButton actionItalic;

  public final ImageButton actionOutdent;

  public final ImageButton actionRedo;

  public final ImageButton actionStrikethrough;

  public final ImageButton actionSubscript;

  public final ImageButton actionSuperscript;

  public final ImageButton actionTxtColor;

  public final ImageButton actionUnderline;

  public final ImageButton actionUndo;

  public final Button btnCancel;

  public final Button btnDone;

  /**
   * Typed as RichEditor, so the view found under mEditor must be that class, or the assignment in
   * bind fails with ClassCastException.
   */
  public final RichEditor mEditor;

  public final TextView tvDescriptionCharacterLimit;

  /**
   * Copies each of the thirty-two arguments into its field unchanged and checks none. Argument
   * order must match the field list, since the twenty-seven ImageButton parameters share one type
   * and could be swapped without a compile error.
   */
  public ActivityTextEditorBinding(LinearLayout rootView,
      ImageButton actionAlignCenter, ImageButton actionAlignLeft,
      ImageButton actionAlignRight, ImageButton actionBgColor,
      ImageButton actionBlockquote, ImageButton actionBold,
      ImageButton actionHeading1, ImageButton actionHeading2,
      ImageButton actionHeading3, ImageButton actionHeading4,
      ImageButton actionHeading5, ImageButton actionHeading6,
      ImageButton actionIndent, ImageButton actionInsertBullets,
      ImageButton actionInsertCheckbox, ImageButton actionInsertImage,
      ImageButton actionInsertLink, ImageButton actionInsertNumbers,
      ImageButton actionItalic, ImageButton actionOutdent,
      ImageButton actionRedo, ImageButton actionStrikethrough,
      ImageButton actionSubscript, ImageButton actionSuperscript,
      ImageButton actionTxtColor, ImageButton actionUnderline,
      ImageButton actionUndo, Button btnCancel, Button btnDone,
      RichEditor mEditor, TextView tvDescriptionCharacterLimit) {
    this.rootView = rootView;
    this.actionAlignCenter = actionAlignCenter;
    this.actionAlignLeft = actionAlignLeft;
    this.actionAlignRight = actionAlignRight;
    this.actionBgColor = actionBgColor;
    this.actionBlockquote = actionBlockquote;
    this.actionBold = actionBold;
    this.actionHeading1 = actionHeading1;
    this.actionHeading2 = actionHeading2;
    this.actionHeading3 = actionHeading3;
    this.actionHeading4 = actionHeading4;
    this.actionHeading5 = actionHeading5;
    this.actionHeading6 = actionHeading6;
    this.actionIndent = actionIndent;
    this.actionInsertBullets = actionInsertBullets;
    this.actionInsertCheckbox = actionInsertCheckbox;
    this.actionInsertImage = actionInsertImage;
    this.actionInsertLink = actionInsertLink;
    this.actionInsertNumbers = actionInsertNumbers;
    this.actionItalic = actionItalic;
    this.actionOutdent = actionOutdent;
    this.actionRedo = actionRedo;
    this.actionStrikethrough = actionStrikethrough;
    this.actionSubscript = actionSubscript;
    this.actionSuperscript = actionSuperscript;
    this.actionTxtColor = actionTxtColor;
    this.actionUnderline = actionUnderline;
    this.actionUndo = actionUndo;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.mEditor = mEditor;
    this.tvDescriptionCharacterLimit = tvDescriptionCharacterLimit;
  }

  /**
   * Returns the LinearLayout that bind received, the top of the whole tree.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container supplies layout parameters
   * for the root.
   */
  public static ActivityTextEditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTextEditorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only lets it resolve the root's layout
    // parameters, and attachment happens just below.
    View root = inflater.inflate(R.layout.activity_text_editor, parent, false);
    // Calling with attachToParent true and a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a lookup fails the view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Expects rootView to be a LinearLayout with all thirty-one ids somewhere below it.
   * ViewBindings.findChildViewById searches the children of rootView, and each result is cast to
   * the declared type of its local.
   */
  public static ActivityTextEditorBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break leaves this block with id set to the lookup that failed; the block ends in a return,
    // so it is only ever left early by a break. For instance, with only btnDone and mEditor
    // absent, btnDone is checked first and is the id reported.
    missingId: {
      // The alphabetical order of the checks, starting here, decides which id is reported when
      // several are missing.
      id = R.id.actionAlignCenter;
      ImageButton actionAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignCenter == null) {
        break missingId;
      }

      id = R.id.actionAlignLeft;
      ImageButton actionAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignLeft == null) {
        break missingId;
      }

      id = R.id.actionAlignRight;
      ImageButton actionAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignRight == null) {
        break missingId;
      }

      id = R.id.actionBgColor;
      ImageButton actionBgColor = ViewBindings.findChildViewById(rootView, id);
      if (actionBgColor == null) {
        break missingId;
      }

      id = R.id.actionBlockquote;
      ImageButton actionBlockquote = ViewBindings.findChildViewById(rootView, id);
      if (actionBlockquote == null) {
        break missingId;
      }

      id = R.id.actionBold;
      ImageButton actionBold = ViewBindings.findChildViewById(rootView, id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.actionHeading1;
      ImageButton actionHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading1 == null) {
        break missingId;
      }

      id = R.id.actionHeading2;
      ImageButton actionHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading2 == null) {
        break missingId;
      }

      id = R.id.actionHeading3;
      ImageButton actionHeading3 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading3 == null) {
        break missingId;
      }

      id = R.id.actionHeading4;
      ImageButton actionHeading4 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading4 == null) {
        break missingId;
      }

      id = R.id.actionHeading5;
      ImageButton actionHeading5 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading5 == null) {
        break missingId;
      }

      id = R.id.actionHeading6;
      ImageButton actionHeading6 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading6 == null) {
        break missingId;
      }

      id = R.id.actionIndent;
      ImageButton actionIndent = ViewBindings.findChildViewById(rootView, id);
      if (actionIndent == null) {
        break missingId;
      }

      id = R.id.actionInsertBullets;
      ImageButton actionInsertBullets = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertBullets == null) {
        break missingId;
      }

      id = R.id.actionInsertCheckbox;
      ImageButton actionInsertCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertCheckbox == null) {
        break missingId;
      }

      id = R.id.actionInsertImage;
      ImageButton actionInsertImage = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertImage == null) {
        break missingId;
      }

      id = R.id.actionInsertLink;
      ImageButton actionInsertLink = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertLink == null) {
        break missingId;
      }

      id = R.id.actionInsertNumbers;
      ImageButton actionInsertNumbers = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertNumbers == null) {
        break missingId;
      }

      id = R.id.actionItalic;
      ImageButton actionItalic = ViewBindings.findChildViewById(rootView, id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.actionOutdent;
      ImageButton actionOutdent = ViewBindings.findChildViewById(rootView, id);
      if (actionOutdent == null) {
        break missingId;
      }

      id = R.id.actionRedo;
      ImageButton actionRedo = ViewBindings.findChildViewById(rootView, id);
      if (actionRedo == null) {
        break missingId;
      }

      id = R.id.actionStrikethrough;
      ImageButton actionStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (actionStrikethrough == null) {
        break missingId;
      }

      id = R.id.actionSubscript;
      ImageButton actionSubscript = ViewBindings.findChildViewById(rootView, id);
      if (actionSubscript == null) {
        break missingId;
      }

      id = R.id.actionSuperscript;
      ImageButton actionSuperscript = ViewBindings.findChildViewById(rootView, id);
      if (actionSuperscript == null) {
        break missingId;
      }

      id = R.id.actionTxtColor;
      ImageButton actionTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (actionTxtColor == null) {
        break missingId;
      }

      id = R.id.actionUnderline;
      ImageButton actionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = R.id.actionUndo;
      ImageButton actionUndo = ViewBindings.findChildViewById(rootView, id);
      if (actionUndo == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.mEditor;
      RichEditor mEditor = ViewBindings.findChildViewById(rootView, id);
      if (mEditor == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every local used below is non-null.
      id = R.id.tvDescriptionCharacterLimit;
      TextView tvDescriptionCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCharacterLimit == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout root has that type. A different root type
      // makes this line throw ClassCastException rather than the NullPointerException below.
      return new ActivityTextEditorBinding((LinearLayout) rootView, actionAlignCenter,
          actionAlignLeft, actionAlignRight, actionBgColor, actionBlockquote, actionBold,
          actionHeading1, actionHeading2, actionHeading3, actionHeading4, actionHeading5,
          actionHeading6, actionIndent, actionInsertBullets, actionInsertCheckbox, actionInsertImage,
          actionInsertLink, actionInsertNumbers, actionItalic, actionOutdent, actionRedo,
          actionStrikethrough, actionSubscript, actionSuperscript, actionTxtColor, actionUnderline,
          actionUndo, btnCancel, btnDone, mEditor, tvDescriptionCharacterLimit);
    }
    // getResourceName converts the failing int id into text, such as a name ending in id/mEditor,
    // so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a binding with every reference set or an exception, never a
    // result with gaps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
