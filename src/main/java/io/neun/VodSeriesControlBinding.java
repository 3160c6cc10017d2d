/*
 * Holds typed references to the views of one inflated layout of buttons, seek bar, progress bar
 * and text views, so callers can reach them without repeated lookups. inflate turns the layout
 * resource into a view tree, optionally attaches it, and hands the root to bind. bind finds each
 * required child by ID and either constructs the binding with all of them or throws naming the
 * first ID it could not find. The constructor only stores references, so any binding produced
 * through bind has every field non-null. The root field and rlInfoVlcPlayerExtra hold the same
 * view.
 */
package io.neun;

import com.fof.android.vlcplayer.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing ViewBinding lets generic code obtain the root view through getRoot without knowing
 * this class.
 */
public final class VodSeriesControlBinding implements ViewBinding {
    /**
     * Top-level view of the layout. bind casts the passed root to ConstraintLayout, so a layout
     * with any other root type fails there with a ClassCastException.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final android.widget.ImageView adjustIcon;

    @NonNull
    public final android.widget.ProgressBar adjustProgressBar;

    @NonNull
    public final android.widget.ImageView btnAspectPlayerExtra;

    @NonNull
    public final android.widget.ImageView btnAudioTrackPlayerExtra;

    @NonNull
    public final android.widget.ImageView btnBackVlcPlayerExtra;

    @NonNull
    public final android.widget.ImageView btnFastForwardPlayerExtra;

    @NonNull
    public final android.widget.ImageView btnPlayPausePlayerExtra;

    @NonNull
    public final android.widget.ImageView btnRewindPlayerExtra;

    @NonNull
    public final android.widget.ImageView btnSubtitleTrackPlayerExtra;

    @NonNull
    public final android.widget.ImageView btnSwitchToPlayerExo;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottomBtnsPlayerExtra;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clChannelNamePlayerExtra;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNavigationControl1;

    @NonNull
    public final android.widget.LinearLayout linearSeekbarPlayerExtra;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearTopBarVlcPlayerExtra;

    @NonNull
    public final android.widget.LinearLayout llAdjustIndicatorWrapper;

    /**
     * Not found by ID: bind fills it with the root view itself, so it is the same object as root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlInfoVlcPlayerExtra;

    @NonNull
    public final android.widget.TextView seekDurationPlayerExtra;

    @NonNull
    public final android.widget.TextView seekPositionPlayerExtra;

    @NonNull
    public final android.widget.TextView seekSeparator;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar seekerPlayerExtra;

    @NonNull
    public final android.view.View spaceLeft;

    @NonNull
    public final android.view.View spaceRight;

    @NonNull
    public final android.widget.TextView textMediaNameVlcPlayerExtra;

    @NonNull
    public final android.widget.TextView txtAspectRatioVlcPlayerExtra;

    /**
     * Stores each argument as given, with no checks; the non-null guarantee comes from bind, which
     * calls this only after every lookup succeeds. bind passes arguments by position in field
     * order, so adding a view means changing the fields, this parameter list and the call in bind
     * together.
     */
    public VodSeriesControlBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @NonNull android.widget.ImageView adjustIcon,
        @NonNull android.widget.ProgressBar adjustProgressBar,
        @NonNull android.widget.ImageView btnAspectPlayerExtra,
        @NonNull android.widget.ImageView btnAudioTrackPlayerExtra,
        @NonNull android.widget.ImageView btnBackVlcPlayerExtra,
        @NonNull android.widget.ImageView btnFastForwardPlayerExtra,
        @NonNull android.widget.ImageView btnPlayPausePlayerExtra,
        @NonNull android.widget.ImageView btnRewindPlayerExtra,
        @NonNull android.widget.ImageView btnSubtitleTrackPlayerExtra,
        @NonNull android.widget.ImageView btnSwitchToPlayerExo,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout clBottomBtnsPlayerExtra,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout clChannelNamePlayerExtra,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout clNavigationControl1,
        @NonNull android.widget.LinearLayout linearSeekbarPlayerExtra,
        @NonNull androidx.appcompat.widget.LinearLayoutCompat linearTopBarVlcPlayerExtra,
        @NonNull android.widget.LinearLayout llAdjustIndicatorWrapper,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rlInfoVlcPlayerExtra,
        @NonNull android.widget.TextView seekDurationPlayerExtra,
        @NonNull android.widget.TextView seekPositionPlayerExtra,
        @NonNull android.widget.TextView seekSeparator,
        @NonNull androidx.appcompat.widget.AppCompatSeekBar seekerPlayerExtra,
        @NonNull android.view.View spaceLeft,
        @NonNull android.view.View spaceRight,
        @NonNull android.widget.TextView textMediaNameVlcPlayerExtra,
        @NonNull android.widget.TextView txtAspectRatioVlcPlayerExtra
    ) {
        this.root = rootView;
        this.adjustIcon = adjustIcon;
        this.adjustProgressBar = adjustProgressBar;
        this.btnAspectPlayerExtra = btnAspectPlayerExtra;
        this.btnAudioTrackPlayerExtra = btnAudioTrackPlayerExtra;
        this.btnBackVlcPlayerExtra = btnBackVlcPlayerExtra;
        this.btnFastForwardPlayerExtra = btnFastForwardPlayerExtra;
        this.btnPlayPausePlayerExtra = btnPlayPausePlayerExtra;
        this.btnRewindPlayerExtra = btnRewindPlayerExtra;
        this.btnSubtitleTrackPlayerExtra = btnSubtitleTrackPlayerExtra;
        this.btnSwitchToPlayerExo = btnSwitchToPlayerExo;
        this.clBottomBtnsPlayerExtra = clBottomBtnsPlayerExtra;
        this.clChannelNamePlayerExtra = clChannelNamePlayerExtra;
        this.clNavigationControl1 = clNavigationControl1;
        this.linearSeekbarPlayerExtra = linearSeekbarPlayerExtra;
        this.linearTopBarVlcPlayerExtra = linearTopBarVlcPlayerExtra;
        this.llAdjustIndicatorWrapper = llAdjustIndicatorWrapper;
        this.rlInfoVlcPlayerExtra = rlInfoVlcPlayerExtra;
        this.seekDurationPlayerExtra = seekDurationPlayerExtra;
        this.seekPositionPlayerExtra = seekPositionPlayerExtra;
        this.seekSeparator = seekSeparator;
        this.seekerPlayerExtra = seekerPlayerExtra;
        this.spaceLeft = spaceLeft;
        this.spaceRight = spaceRight;
        this.textMediaNameVlcPlayerExtra = textMediaNameVlcPlayerExtra;
        this.txtAspectRatioVlcPlayerExtra = txtAspectRatioVlcPlayerExtra;
    }

    /**
     * Returns the same ConstraintLayout that bind received, whether or not it was attached to a
     * parent.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, the layout root's layout_
     * attributes do not become layout params, so the caller must supply params when adding the
     * view.
     */
    @NonNull
    public static VodSeriesControlBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent, when given, is passed to inflate only so the root gets layout params suited to
     * that parent; attaching is done separately with addView. parent must be non-null when
     * attachToParent is true, or addView throws a NullPointerException.
     */
    @NonNull
    public static VodSeriesControlBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.player.moveiptv.player.R.layout.vod_series_control_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing, the exception is thrown with the
        // view already added to parent.
        return bind(root);
    }

    /**
     * Children are looked up in field order. Before each lookup, id is set to that view's ID, so
     * when a lookup returns null the break leaves id naming exactly the missing view.
     */
    @NonNull
    public static VodSeriesControlBinding bind(@NonNull android.view.View rootView) {
        int id;
        // Labelled block: every break missingId skips the return and falls through to the throw
        // after the block, and that is the only way control reaches the throw.
        missingId: {
              // IDs come from two R classes: the imported one for the adjust views, the separator
              // and the two spacers, and a fully qualified one for the rest. Both must match the
              // IDs in the layout being bound.
              id = R.id.adjustIcon;
              android.widget.ImageView adjustIcon = ViewBindings.findChildViewById(rootView, id);
              // A null result is treated as the view being absent under rootView; no default view
              // is created in its place.
              if (adjustIcon == null) {
                    break missingId;
              }

              id = R.id.adjustProgressBar;
              android.widget.ProgressBar adjustProgressBar = ViewBindings.findChildViewById(rootView, id);
              if (adjustProgressBar == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.btn_aspect_player_extra;
              android.widget.ImageView btnAspectPlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (btnAspectPlayerExtra == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.btn_audio_track_player_extra;
              android.widget.ImageView btnAudioTrackPlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (btnAudioTrackPlayerExtra == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.btn_back_vlc_player_extra;
              android.widget.ImageView btnBackVlcPlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (btnBackVlcPlayerExtra == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.btn_fastForward_player_extra;
              android.widget.ImageView btnFastForwardPlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (btnFastForwardPlayerExtra == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.btn_playPause_player_extra;
              android.widget.ImageView btnPlayPausePlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (btnPlayPausePlayerExtra == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.btn_rewind_player_extra;
              android.widget.ImageView btnRewindPlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (btnRewindPlayerExtra == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.btn_subtitle_track_player_extra;
              android.widget.ImageView btnSubtitleTrackPlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (btnSubtitleTrackPlayerExtra == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.btn_switch_to_player_exo;
              android.widget.ImageView btnSwitchToPlayerExo = ViewBindings.findChildViewById(rootView, id);
              if (btnSwitchToPlayerExo == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.cl_bottom_btns_player_extra;
              androidx.constraintlayout.widget.ConstraintLayout clBottomBtnsPlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (clBottomBtnsPlayerExtra == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.cl_channel_name_player_extra;
              androidx.constraintlayout.widget.ConstraintLayout clChannelNamePlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (clChannelNamePlayerExtra == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.cl_navigation_control1;
              androidx.constraintlayout.widget.ConstraintLayout clNavigationControl1 = ViewBindings.findChildViewById(rootView, id);
              if (clNavigationControl1 == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.linear_seekbar_player_extra;
              android.widget.LinearLayout linearSeekbarPlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (linearSeekbarPlayerExtra == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.linear_top_bar_vlc_player_extra;
              androidx.appcompat.widget.LinearLayoutCompat linearTopBarVlcPlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (linearTopBarVlcPlayerExtra == null) {
                    break missingId;
              }

              id = R.id.llAdjustIndicatorWrapper;
              android.widget.LinearLayout llAdjustIndicatorWrapper = ViewBindings.findChildViewById(rootView, id);
              if (llAdjustIndicatorWrapper == null) {
                    break missingId;
              }

              // No lookup here: the root itself fills this slot. id keeps its previous value, and
              // no break can happen before id is set again for the next lookup.
              androidx.constraintlayout.widget.ConstraintLayout rlInfoVlcPlayerExtra = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

              id = com.player.moveiptv.player.R.id.seek_duration_player_extra;
              android.widget.TextView seekDurationPlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (seekDurationPlayerExtra == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.seek_position_player_extra;
              android.widget.TextView seekPositionPlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (seekPositionPlayerExtra == null) {
                    break missingId;
              }

              id = R.id.seek_separator;
              android.widget.TextView seekSeparator = ViewBindings.findChildViewById(rootView, id);
              if (seekSeparator == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.seeker_player_extra;
              androidx.appcompat.widget.AppCompatSeekBar seekerPlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (seekerPlayerExtra == null) {
                    break missingId;
              }

              id = R.id.space_left;
              android.view.View spaceLeft = ViewBindings.findChildViewById(rootView, id);
              if (spaceLeft == null) {
                    break missingId;
              }

              id = R.id.space_right;
              android.view.View spaceRight = ViewBindings.findChildViewById(rootView, id);
              if (spaceRight == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.text_media_name_vlc_player_extra;
              android.widget.TextView textMediaNameVlcPlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (textMediaNameVlcPlayerExtra == null) {
                    break missingId;
              }

              id = com.player.moveiptv.player.R.id.txt_aspect_ratio_vlc_player_extra;
              android.widget.TextView txtAspectRatioVlcPlayerExtra = ViewBindings.findChildViewById(rootView, id);
              if (txtAspectRatioVlcPlayerExtra == null) {
                    break missingId;
              }

              // Reached only when all 24 lookups returned non-null; together with the root passed
              // twice, this makes the 26 constructor arguments.
              return new VodSeriesControlBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, adjustIcon, adjustProgressBar,
                  btnAspectPlayerExtra, btnAudioTrackPlayerExtra, btnBackVlcPlayerExtra,
                  btnFastForwardPlayerExtra, btnPlayPausePlayerExtra, btnRewindPlayerExtra,
                  btnSubtitleTrackPlayerExtra, btnSwitchToPlayerExo, clBottomBtnsPlayerExtra,
                  clChannelNamePlayerExtra, clNavigationControl1, linearSeekbarPlayerExtra,
                  linearTopBarVlcPlayerExtra, llAdjustIndicatorWrapper, rlInfoVlcPlayerExtra,
                  seekDurationPlayerExtra, seekPositionPlayerExtra, seekSeparator, seekerPlayerExtra,
                  spaceLeft, spaceRight, textMediaNameVlcPlayerExtra, txtAspectRatioVlcPlayerExtra);
        }
        // getResourceName gives the full package:type/entry form, so the message reads like
        // "Missing required view with ID: <package>:id/seek_separator". If id is not a valid
        // resource, getResourceName itself throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
