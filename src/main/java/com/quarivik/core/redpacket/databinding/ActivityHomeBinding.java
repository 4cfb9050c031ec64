/*
 * Holds typed references to the home screen layout's root ConstraintLayout, its
 * BottomNavigationView and its ViewPager2. Both inflate overloads produce the root view and hand
 * it to bind. bind looks up each required child by id and either returns a binding or throws,
 * naming the first child it could not find. The references are set once in the private constructor
 * and never change afterward.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quarivik.core.redpacket.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root once and passes it in both roles.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ViewPager2 navViewpagerActivityHome;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull BottomNavigationView navView,
      @NonNull ViewPager2 navViewpagerActivityHome) {
    this.rootView = rootView;
    this.container = container;
    this.navView = navView;
    this.navViewpagerActivityHome = navViewpagerActivityHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it, while false
    // keeps the root detached so that attachment follows the flag below; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root of another type fails with
    // ClassCastException rather than with the missing-view message.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Each step writes its id into id before searching, so a break leaves id holding the first
    // missing view's id, which is then turned into a resource name for the message.
    missingId: {
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nav_viewpager_activity_home;
      ViewPager2 navViewpagerActivityHome = ViewBindings.findChildViewById(rootView, id);
      if (navViewpagerActivityHome == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, container, navView,
          navViewpagerActivityHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
