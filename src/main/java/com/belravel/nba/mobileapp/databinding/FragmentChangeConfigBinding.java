/*
 * Binds the fragment_change_config layout: a save button and six EditText inputs named txtENTRYID,
 * txtIZsession, txtKS, txtPARTNERID, txtSERVICEURL and txtUICONFID. They sit in a LinearLayout
 * root that also serves as playerContainer. inflate creates the layout and passes its root to
 * bind, and bind can also wrap a root inflated elsewhere. bind resolves the button and the six
 * inputs in that order and throws NullPointerException naming the first one it cannot find, so a
 * returned binding has no null fields.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class FragmentChangeConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveTest;

  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final EditText txtENTRYID;

  @NonNull
  public final EditText txtIZsession;

  @NonNull
  public final EditText txtKS;

  @NonNull
  public final EditText txtPARTNERID;

  @NonNull
  public final EditText txtSERVICEURL;

  @NonNull
  public final EditText txtUICONFID;

  private FragmentChangeConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveTest,
      @NonNull LinearLayout playerContainer, @NonNull EditText txtENTRYID,
      @NonNull EditText txtIZsession, @NonNull EditText txtKS, @NonNull EditText txtPARTNERID,
      @NonNull EditText txtSERVICEURL, @NonNull EditText txtUICONFID) {
    this.rootView = rootView;
    this.btnSaveTest = btnSaveTest;
    this.playerContainer = playerContainer;
    this.txtENTRYID = txtENTRYID;
    this.txtIZsession = txtIZsession;
    this.txtKS = txtKS;
    this.txtPARTNERID = txtPARTNERID;
    this.txtSERVICEURL = txtSERVICEURL;
    this.txtUICONFID = txtUICONFID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return this layout's root rather than
    // the parent. The parent only contributes layout params, and addView attaches the root
    // manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeConfigBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched. If btnSaveTest and txtENTRY_ID
    // exist but txtIZsession does not, the break leaves id at R.id.txtIZsession and the message
    // names it.
    missingId: {
      id = R.id.btnSaveTest;
      Button btnSaveTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTest == null) {
        break missingId;
      }

      // playerContainer is the root itself, not a child, so no lookup or null check applies. The
      // cast throws ClassCastException if the root is another type, before any EditText is
      // checked.
      LinearLayout playerContainer = (LinearLayout) rootView;

      // Field names drop the underscores of the resource ids, so txtENTRYID reads from
      // R.id.txtENTRY_ID; the same holds for txtPARTNERID, txtSERVICEURL and txtUICONFID.
      id = R.id.txtENTRY_ID;
      EditText txtENTRYID = ViewBindings.findChildViewById(rootView, id);
      if (txtENTRYID == null) {
        break missingId;
      }

      id = R.id.txtIZsession;
      EditText txtIZsession = ViewBindings.findChildViewById(rootView, id);
      if (txtIZsession == null) {
        break missingId;
      }

      id = R.id.txtKS;
      EditText txtKS = ViewBindings.findChildViewById(rootView, id);
      if (txtKS == null) {
        break missingId;
      }

      id = R.id.txtPARTNER_ID;
      EditText txtPARTNERID = ViewBindings.findChildViewById(rootView, id);
      if (txtPARTNERID == null) {
        break missingId;
      }

      id = R.id.txtSERVICE_URL;
      EditText txtSERVICEURL = ViewBindings.findChildViewById(rootView, id);
      if (txtSERVICEURL == null) {
        break missingId;
      }

      id = R.id.txtUI_CONF_ID;
      EditText txtUICONFID = ViewBindings.findChildViewById(rootView, id);
      if (txtUICONFID == null) {
        break missingId;
      }

      return new FragmentChangeConfigBinding((LinearLayout) rootView, btnSaveTest, playerContainer,
          txtENTRYID, txtIZsession, txtKS, txtPARTNERID, txtSERVICEURL, txtUICONFID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
