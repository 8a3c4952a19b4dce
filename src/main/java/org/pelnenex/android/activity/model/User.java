/*
 * Models the signed-in account as parsed from JSON, plus client-only state such as socket symbols,
 * following, muted and blocked ids, sort order, social connections and unread counters, most of it
 * in transient fields that Gson skips by default. update copies a freshly fetched User into this
 * one, keeping token and country values when the new copy lacks them. It also refreshes the plus
 * and premium flags held statically on STApplication and in SharedPreferencesManager, unless the
 * matching billing flag is true. getWatchlistQuery and socketSymbolsFromWatchlist both read
 * watchlist.symbols, so their results reflect the watchlist only as it stood at the call. equals
 * and hashCode compare nearly every field, client state included.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.custombadges.model.CustomUserBadges;
import org.pelnenex.android.activity.custombadges.model.UserBadgeDomain;
import org.pelnenex.android.activity.home.model.CompanyRepresentativeV2;
import org.pelnenex.android.activity.home.model.PremiumData;
import org.pelnenex.android.activity.home.model.SubscriptionData;
import org.pelnenex.android.activity.managers.SharedPreferencesManager;
import org.pelnenex.android.activity.model.symbol.Symbol;
import org.pelnenex.android.activity.model.symbol.SymbolPrices;
import org.pelnenex.android.activity.trade.utils.TradeStatus;
import org.pelnenex.android.activity.ui.customviews.SortSelectionView;

public class User {
    public int id;
    @SerializedName("username")
    public String userName;
    public String name;
    @SerializedName("avatar_url")
    public String avatarUrl;
    @SerializedName("avatar_url_ssl")
    public String avatarUrlSsl;
    public boolean official;
    public String identity;
    /**
     * Starts as an empty list when built with the no-arg constructor, so it is non-null until
     * parsing or code replaces it.
     */
    public ArrayList<String> classification = new ArrayList<String>();
    @SerializedName("join_date")
    public String joinDate;
    public int followers;
    public int following;
    public int ideas;
    @SerializedName("following_stocks")
    public int followingStocks;
    public String location;
    public String bio;
    @SerializedName("website_url")
    public String websiteUrl;
    public String email;
    @SerializedName("is_admin")
    public boolean isAdmin;
    @SerializedName("trading_strategy")
    public TradingStrategy tradingStrategy;
    @SerializedName("trade_status")
    public TradeStatus.UserTradeStatus tradeStatus;
    @SerializedName("like_count")
    public int likeCount;
    @SerializedName("subscribers_count")
    public int subscribersCount;
    @SerializedName("subscribed_to_count")
    public int subscribedToCount;
    @SerializedName("active_platforms")
    public String activePlatforms;
    @SerializedName("flagged_count")
    public int flaggedCount;
    @SerializedName("blocked_count")
    public int blockedCount;
    public ArrayList<String> interests;
    @SerializedName("email_verified")
    public boolean emailVerified;
    @SerializedName("premium_data")
    public PremiumData premiumData = null;
    public String lastActive;
    @SerializedName("jwt_token")
    public String jwtToken;
    public String portfolio;
    /**
     * Transient, so it is never read from JSON; it is set only in code, and update keeps the
     * current value when the incoming one is null.
     */
    public transient String portfolioToken;
    public String token;
    @SerializedName("search_regions")
    public ArrayList<String> searchRegions;
    @SerializedName("home_country")
    public String homeCountry;
    @SerializedName("has_social_connection")
    public Boolean hasSocialConnection;
    @SerializedName("premium_tier")
    public String premiumTier;
    public boolean premium;
    public boolean plus;
    @SerializedName("plus_data")
    public SubscriptionData plusData;
    @SerializedName("paid_type")
    public String paidType;

    @SerializedName("plus_tier")
    public String plusTier;
    public boolean twitterShare;
    public boolean facebookShare;
    /**
     * Starts as an empty Watchlist whose symbols list is null, which is why the watchlist readers
     * below check both levels.
     */
    public Watchlist watchlist = new Watchlist();

    public HashMap<String, SymbolPrices> watchlistPrices;

    /**
     * Rebuilt from the watchlist by socketSymbolsFromWatchlist; being a set, the same ticker
     * listed twice is held once.
     */
    public transient HashSet<String> socketSymbols = new HashSet<String>();

    public transient List<Integer> followingIds = new ArrayList<>();

    /**
     * Muted users are held twice, as profiles here and as ids in mutedUsers; nothing in this class
     * keeps the two in step.
     */
    public transient ArrayList<UserProfile> mutedUsersArray = new ArrayList<>();
    public transient HashSet<Integer> mutedUsers = new HashSet<>();
    public transient HashSet<Integer> blockedUsers = new HashSet<>();

    /**
     * New users start with alphabetical sorting; the field is transient, so it is not restored
     * from JSON.
     */
    public transient SortSelectionView.SortType currentSorting = SortSelectionView.SortType.SORT_ALPHABETICAL;

    public ArrayList<Symbol> trending = new ArrayList<>();

    @SerializedName("badges")
    public CustomUserBadges badges;

    public List<UserBadgeDomain> badgeDomain;

    @Expose(deserialize = false, serialize = false)
    public int unreadNotificationCount = 0;
    @Expose(deserialize = false, serialize = false)
    public int unreadMessageCount = 0;
    @Expose(deserialize = false, serialize = false)
    public int unreadRoomNotificationCount = 0;

    @SerializedName("company_representative")
    public CompanyRepresentativeV2 companyRepresentative;

    /**
     * Null until resetSocialConnections, setSocialConnection or setExistingSocialConnectionMap
     * creates or assigns the map.
     */
    private transient HashMap<String, SocialConnection> socialConnections;

    @Expose(deserialize = false, serialize = false)
    public transient Boolean followButtonState = false;

    /**
     * Returns the live map, not a copy, and returns null if none of the setters above has run yet.
     */
    public HashMap<String, SocialConnection> getSocialConnections() {
        return socialConnections;
    }

    /**
     * Joins each symbol with a comma after it, so symbols ABC and XYZ give "ABC,XYZ," with a
     * trailing comma; a missing watchlist, a null list or an empty list all give "".
     */
    public String getWatchlistQuery() {
        StringBuilder sb = new StringBuilder("");
        if (watchlist != null && watchlist.symbols != null) {
            for (Symbol s : watchlist.symbols) {
                sb.append(s.symbol);
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Covers nearly every field, transient client state included, so the hash changes whenever a
     * counter or set changes; a User used as a HashMap key or HashSet element must not be mutated.
     * premiumData, premium, paidType, badges and companyRepresentative are left out of both this
     * and equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                id,
                userName,
                name,
                avatarUrl,
                avatarUrlSsl,
                official,
                identity,
                classification,
                joinDate,
                followers,
                following,
                ideas,
                followingStocks,
                location,
                bio,
                websiteUrl,
                email,
                isAdmin,
                tradingStrategy,
                tradeStatus,
                likeCount,
                subscribersCount,
                subscribedToCount,
                activePlatforms,
                flaggedCount,
                blockedCount,
                interests,
                emailVerified,
                lastActive,
                jwtToken,
                portfolio,
                token,
                searchRegions,
                homeCountry,
                hasSocialConnection,
                plus,
                plusData,
                plusTier,
                watchlist,
                watchlistPrices,
                socketSymbols,
                followingIds,
                mutedUsersArray,
                mutedUsers,
                blockedUsers,
                currentSorting,
                trending,
                socialConnections,
                portfolioToken,
                unreadNotificationCount,
                unreadMessageCount,
                unreadRoomNotificationCount,
                followButtonState
        );
    }

    /**
     * Requires the exact same class; primitives, tradingStrategy, tradeStatus and currentSorting
     * are compared with ==, and every other field uses Objects.equals, so two nulls count as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        return id == user.id &&
                official == user.official &&
                isAdmin == user.isAdmin &&
                emailVerified == user.emailVerified &&
                plus == user.plus &&
                unreadNotificationCount == user.unreadNotificationCount &&
                unreadMessageCount == user.unreadMessageCount &&
                unreadRoomNotificationCount == user.unreadRoomNotificationCount &&
                followers == user.followers &&
                following == user.following &&
                ideas == user.ideas &&
                followingStocks == user.followingStocks &&
                likeCount == user.likeCount &&
                subscribersCount == user.subscribersCount &&
                subscribedToCount == user.subscribedToCount &&
                flaggedCount == user.flaggedCount &&
                blockedCount == user.blockedCount &&
                Objects.equals(interests, user.interests) &&
                Objects.equals(lastActive, user.lastActive) &&
                Objects.equals(jwtToken, user.jwtToken) &&
                Objects.equals(portfolio, user.portfolio) &&
                Objects.equals(token, user.token) &&
                Objects.equals(userName, user.userName) &&
                Objects.equals(name, user.name) &&
                Objects.equals(avatarUrl, user.avatarUrl) &&
                Objects.equals(avatarUrlSsl, user.avatarUrlSsl) &&
                Objects.equals(identity, user.identity) &&
                Objects.equals(classification, user.classification) &&
                Objects.equals(joinDate, user.joinDate) &&
                Objects.equals(location, user.location) &&
                Objects.equals(bio, user.bio) &&
                Objects.equals(websiteUrl, user.websiteUrl) &&
                Objects.equals(email, user.email) &&
                tradingStrategy == user.tradingStrategy &&
                tradeStatus == user.tradeStatus &&
                Objects.equals(activePlatforms, user.activePlatforms) &&
                Objects.equals(searchRegions, user.searchRegions) &&
                Objects.equals(homeCountry, user.homeCountry) &&
                Objects.equals(hasSocialConnection, user.hasSocialConnection) &&
                Objects.equals(plusData, user.plusData) &&
                Objects.equals(plusTier, user.plusTier) &&
                Objects.equals(watchlist, user.watchlist) &&
                Objects.equals(watchlistPrices, user.watchlistPrices) &&
                Objects.equals(socketSymbols, user.socketSymbols) &&
                Objects.equals(followingIds, user.followingIds) &&
                Objects.equals(mutedUsersArray, user.mutedUsersArray) &&
                Objects.equals(mutedUsers, user.mutedUsers) &&
                Objects.equals(blockedUsers, user.blockedUsers) &&
                currentSorting == user.currentSorting &&
                Objects.equals(trending, user.trending) &&
                Objects.equals(socialConnections, user.socialConnections) &&
                Objects.equals(portfolioToken, user.portfolioToken) &&
                Objects.equals(followButtonState, user.followButtonState);
    }

    /**
     * Returns the removed connection, or null if the network had none; the map must already exist
     * through one of the setters.
     */
    public SocialConnection removeSocialConnection(String network) {
        return socialConnections.remove(network);
    }

    /**
     * Empties an existing map in place, so a reference obtained earlier from getSocialConnections
     * sees it cleared too.
     */
    public void resetSocialConnections() {
        if (socialConnections == null) {
            socialConnections = new HashMap<>();
        } else {
            socialConnections.clear();
        }
    }

    /**
     * Stores the caller's map itself, so later changes made through either reference show up in
     * both.
     */
    public void setExistingSocialConnectionMap(HashMap<String, SocialConnection> scMap) {
        socialConnections = scMap;
    }

    /**
     * Creates the map on first use; putting the same network key again replaces the earlier
     * connection.
     */
    public void setSocialConnection(String network, SocialConnection connection) {
        if (socialConnections == null) {
            socialConnections = new HashMap<>();
        }

        socialConnections.put(network, connection);
    }

    /**
     * The clear sits inside the null check, so when the watchlist or its symbols list is null the
     * old socket set is left untouched; null tickers are skipped.
     */
    public void socketSymbolsFromWatchlist() {
        if (watchlist != null && watchlist.symbols != null) {
            socketSymbols.clear();
            for (Symbol s : watchlist.symbols) {
                if (s.symbol != null) {
                    socketSymbols.add(s.symbol);
                }
            }
        }
    }

    /**
     * Profile fields are copied unconditionally, so a null in the incoming user overwrites a
     * stored value; only homeCountry, portfolioToken and jwtToken are guarded.
     */
    public void update(User user, boolean isBillingSubscriptionData, boolean isGoogleBillingSubscriptionData) {
        tradingStrategy = user.tradingStrategy;
        name = user.name;
        userName = user.userName;
        location = user.location;
        email = user.email;
        emailVerified = user.emailVerified;
        websiteUrl = user.websiteUrl;
        bio = user.bio;
        avatarUrl = user.avatarUrl;
        avatarUrlSsl = user.avatarUrlSsl;
        portfolio = user.portfolio;
        hasSocialConnection = user.hasSocialConnection;
        searchRegions = user.searchRegions;

        // A response without home_country or jwt_token leaves the stored values in place;
        // portfolioToken is transient, so it is non-null here only when code set it on the
        // incoming object.
        if (user.homeCountry != null) {
            homeCountry = user.homeCountry;
        }
        if (user.portfolioToken != null) {
            portfolioToken = user.portfolioToken;
        }
        if (user.jwtToken != null) {
            jwtToken = user.jwtToken;
        }

        // When isBillingSubscriptionData is true, the whole plus block is skipped, paidType
        // included.
        if (!isBillingSubscriptionData) {
            if (user.plusData != null) {
                this.plus = user.plus;
                STApplication.hasPlus = user.plus;
                // Rebuilds plusData as a new SubscriptionData from the incoming getters instead of
                // keeping the incoming object; hasPlus takes user.plus while the stored preference
                // is set to true.
                this.plusData = new SubscriptionData(user.plusData.getTier(),
                        user.plusData.getAmount(), user.plusData.getCurrency(), user.plusData.getSource(),
                        user.plusData.getStartedAt(), user.plusData.getNextPaymentAt(),
                        user.plusData.getCancelAt(), user.plusData.getCancelling());
                SharedPreferencesManager.setHasPlus(true);
            } else {
                // Without plusData, the data and both plus flags are cleared, but this.plus keeps
                // its previous value.
                this.plusData = null;
                STApplication.hasPlus = false;
                SharedPreferencesManager.setHasPlus(false);
            }
            // paidType is assigned in both blocks, so it still updates when only one of the two
            // billing flags is true.
            paidType = user.paidType;
        }

        // The premium block is guarded the same way, by isGoogleBillingSubscriptionData.
        if (!isGoogleBillingSubscriptionData) {
            if (user.premiumData != null) {
                this.premium = user.premium;
                this.premiumData = new PremiumData(user.premiumData.getActive(),
                        user.premiumData.getStatus(),
                        user.premiumData.getPlanTier(),
                        user.premiumData.getPlanSource(),
                        user.premiumData.getCustomerId(),
                        user.premiumData.getSubscriptionId(),
                        user.premiumData.getBillingPeriod(),
                        user.premiumData.getBillingPeriodUnit(),
                        user.premiumData.getBillingCurrency(),
                        user.premiumData.getBillingAmount(),
                        user.premiumData.getStartedAt(),
                        user.premiumData.getNextPaymentAt(),
                        user.premiumData.getCanceling(),
                        user.premiumData.getCancelAt(),
                        user.premiumData.getEntitlements());
                // hasPremium is set from STApplication.isPremiumActive() rather than from
                // user.premium, while the stored preference is set to true.
                STApplication.hasPremium = STApplication.isPremiumActive();
                SharedPreferencesManager.setHasPremium(true);

            } else {
                // Without premiumData, the data and both premium flags are cleared, but
                // this.premium keeps its previous value.
                this.premiumData = null;
                STApplication.hasPremium = false;
                SharedPreferencesManager.setHasPremium(false);
            }
            paidType = user.paidType;
        }

        // Reads the static flags, which may be left over from earlier calls when a block above was
        // skipped; this method only ever turns ads off, never back on.
        if (STApplication.hasPlus || STApplication.hasPremium) {
            SharedPreferencesManager.setShowAds(false);
        }
    }

}
