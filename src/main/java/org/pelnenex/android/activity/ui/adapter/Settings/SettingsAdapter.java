/*
 * Builds the settings menu as a fixed list of titled rows and turns a tap on a row into a call on
 * the owning fragment's matching open method. The constructor fills the list once, in display
 * order, and two rows depend on feature flags. Each row's SettingsTag is stored as the tag of its
 * row view, so one shared click handler can switch on it. The fragment is held weakly and can be
 * dropped with detachFragment, after which taps do nothing.
 */
package org.pelnenex.android.activity.ui.adapter.Settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager;
import org.pelnenex.android.activity.ui.fragment.Settings.SettingsFragment;

public class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * Each row carries one of these tags, and onSettingClick switches on it, so a new row needs
     * both a constant here and a case there.
     */
    enum SettingsTag {PersonalInfo, Display, Experience, Notifications, Password, SocialConnections, FeedSettings, Muted, Blocked }

    static class SettingsAttributes {
        String title;

        SettingsTag tag;

        SettingsAttributes(String title, SettingsTag tag) {
            this.title = title;

            this.tag = tag;
        }
    }

    /**
     * A raw list of SettingsAttributes, filled only in the constructor. Its order is the on-screen
     * row order, and getItemCount returns its size.
     */
    ArrayList items;

    /**
     * This is a weak reference so that the adapter does not keep the fragment alive. It becomes
     * null after detachFragment, and onSettingClick checks for both cases.
     */
    WeakReference fragmentRef;

    public SettingsAdapter(SettingsFragment fragment) {
        items = new ArrayList();

        // Create all items
        items.add(new SettingsAttributes("Personal Info", SettingsTag.PersonalInfo));
        items.add(new SettingsAttributes("Display", SettingsTag.Display));

        items.add(new SettingsAttributes("Experience", SettingsTag.Experience));
        items.add(new SettingsAttributes("Notifications", SettingsTag.Notifications));
        items.add(new SettingsAttributes("Password", SettingsTag.Password));

        // The row count is between 7 and 9. The seven fixed rows are always present. The social
        // row is added unless the posting-disabled flag is set, and the feed row is added only
        // when its flag is enabled.
        if (!FeatureFlagManager.INSTANCE.getTwitterPostingDisabled()) {
            items.add(new SettingsAttributes("Social Connections", SettingsTag.SocialConnections));
        }

        // Add feed settings view if the feature is available
        if (FeatureFlagManager.INSTANCE.getFeedFiltersInSettingsEnabled()) {
            // This is the only title read from a string resource, and it is read through the
            // fragment, so the fragment must be attached when the adapter is built.
            items.add(new SettingsAttributes(fragment.getString(R.string.feed_settings), SettingsTag.FeedSettings));
        }

        items.add(new SettingsAttributes("Muted", SettingsTag.Muted));
        items.add(new SettingsAttributes("Blocked", SettingsTag.Blocked));

        fragmentRef = new WeakReference(fragment);
    }

    /**
     * This handler reads the tag that onBindViewHolder stored on the row view. It returns silently
     * once the fragment is detached or collected. A tag with no matching case does nothing.
     */
    private void onSettingClick(View view) {
        if (fragmentRef == null || fragmentRef.get() == null)
            return;

        switch ((SettingsTag) view.getTag()) {
            case PersonalInfo:
                ((SettingsFragment) fragmentRef.get()).openPersonalInfo();
                break;

            case Display:
                ((SettingsFragment) fragmentRef.get()).openDisplaySettings();

                break;

            case Experience:
                ((SettingsFragment) fragmentRef.get()).openExperienceSettings();

                break;

            case Notifications:
                ((SettingsFragment) fragmentRef.get()).openNotificationSettings();

                break;

            case Password:
                ((SettingsFragment) fragmentRef.get()).openPasswordChange();

                break;

            case SocialConnections:
                ((SettingsFragment) fragmentRef.get()).openSocialConnect();

                break;

            case FeedSettings:
                ((SettingsFragment) fragmentRef.get()).openTrendingPostFilter();

                break;
            case Muted:
                ((SettingsFragment) fragmentRef.get()).openMutedUsers();

                break;
            case Blocked:
                ((SettingsFragment) fragmentRef.get()).openBlockedUsers();

                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * After this call, onSettingClick stops at its null check, so taps on rows still on screen are
     * ignored.
     */
    public void detachFragment() {
        fragmentRef = null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextViewHolder holder = (TextViewHolder) viewHolder;

        holder.titleView.setText(((SettingsAttributes) items.get(position)).title);

        // The tag is reset on every bind because holders are recycled. A holder reused for another
        // position must carry the new tag, or a tap would open the screen of the row it showed
        // before.
        holder.itemView.setTag(((SettingsAttributes) items.get(position)).tag);
        holder.itemView.setOnClickListener(view -> onSettingClick(view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_settings, parent, false);

        return new TextViewHolder(view);
    }

    /**
     * The holder looks up the title view once, when the row is inflated, so binds only set text.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TextViewHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.titleView);
        }
    }
}
