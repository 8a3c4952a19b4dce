package org.pelnenex.android.activity.common.persistence.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

import org.pelnenex.android.activity.custombadges.model.CustomUserBadges;
import org.pelnenex.android.activity.home.model.CompanyRepresentativeV2;
import org.pelnenex.android.activity.home.model.PremiumData;
import org.pelnenex.android.activity.home.model.SubscriptionData;
import org.pelnenex.android.activity.home.model.TradeConstraints;
import org.pelnenex.android.activity.home.model.TradingStrategy;
import org.pelnenex.android.activity.home.model.UserV2;
import org.pelnenex.android.activity.trade.utils.TradeStatus;

/**
 * Reads one UserV2 from the results of query and converts each column back to the field type the
 * insert adapter wrote. Returns null when the query yields no rows.
 */
class UserV2Dao_Impl$5 implements Callable<UserV2> {
    RoomSQLiteQuery query;
    UserV2Dao_Impl daoImpl;

    @Override
    public UserV2 call() {
        Boolean _tmpOfficial;
        Boolean _tmpIsFollowing;
        // false asks DBUtil not to copy the cursor into memory first, and null means no
        // cancellation signal is attached.
        Cursor _cursor = DBUtil.query(UserV2Dao_Impl.getDatabase(this.daoImpl), this.query, false, null);
        try {
            // Columns are read by their fixed position in the user_profile table.
            int _cursorIndexOfId = 0;
            int _cursorIndexOfUsername = 1;
            int _cursorIndexOfName = 2;
            int _cursorIndexOfAvatarUrl = 3;
            int _cursorIndexOfAvatarUrlSsl = 4;
            int _cursorIndexOfJoinDate = 5;
            int _cursorIndexOfOfficial = 6;
            int _cursorIndexOfIdentity = 7;
            int _cursorIndexOfClassification = 8;
            int _cursorIndexOfHomeCountry = 9;
            int _cursorIndexOfSearchRegions = 10;
            int _cursorIndexOfIsFollowing = 11;
            int _cursorIndexOfIsFollower = 12;
            int _cursorIndexOfIsBlocking = 13;
            int _cursorIndexOfIsMuting = 14;
            int _cursorIndexOfIsSubscribed = 15;
            int _cursorIndexOfFollowers = 16;
            int _cursorIndexOfFollowing = 17;
            int _cursorIndexOfIdeas = 18;
            int _cursorIndexOfWatchlistStocksCount = 19;
            int _cursorIndexOfLikeCount = 20;
            int _cursorIndexOfPlusTier = 21;
            int _cursorIndexOfPremiumRoom = 22;
            int _cursorIndexOfTradeApp = 23;
            int _cursorIndexOfPortfolio = 24;
            int _cursorIndexOfPortfolioWaitList = 25;
            int _cursorIndexOfPortfolioStatus = 26;
            int _cursorIndexOfTradeStatus = 27;
            int _cursorIndexOfSubscribersCount = 28;
            int _cursorIndexOfSubscribedToCount = 29;
            int _cursorIndexOfFollowingStocks = 30;
            int _cursorIndexOfLocation = 31;
            int _cursorIndexOfIsAdmin = 32;
            int _cursorIndexOfActivePlatforms = 33;
            int _cursorIndexOfBio = 34;
            int _cursorIndexOfWebsiteUrl = 35;
            int _cursorIndexOfTradingStrategy = 36;
            int _cursorIndexOfFlaggedCount = 37;
            int _cursorIndexOfBlockedCount = 38;
            int _cursorIndexOfInterests = 39;
            int _cursorIndexOfEmailVerified = 40;
            int _cursorIndexOfJwtToken = 41;
            int _cursorIndexOfIsBetaInvite = 42;
            int _cursorIndexOfIsBetaActive = 43;
            int _cursorIndexOfEmail = 44;
            int _cursorIndexOfEmailIcee = 45;
            int _cursorIndexOfEmailIcme = 46;
            int _cursorIndexOfDisplayMode = 47;
            int _cursorIndexOfPlus = 48;
            int _cursorIndexOfPlusData = 49;
            int _cursorIndexOfPremium = 50;
            int _cursorIndexOfPremiumTier = 51;
            int _cursorIndexOfPremiumData = 52;
            int _cursorIndexOfTradeConstraints = 53;
            int _cursorIndexOfCompanyRepresentative = 54;
            int _cursorIndexOfBadges = 55;
            UserV2 _result = null;
            // Only the first row is used, and any later rows are ignored. With no rows, _result
            // stays null.
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                // username and joinDate are read without an isNull check, matching the insert
                // side, which never binds NULL for them.
                String _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpAvatarUrl = _cursor.isNull(_cursorIndexOfAvatarUrl) ? null : _cursor.getString(_cursorIndexOfAvatarUrl);
                String _tmpAvatarUrlSsl = _cursor.isNull(_cursorIndexOfAvatarUrlSsl) ? null : _cursor.getString(_cursorIndexOfAvatarUrlSsl);
                String _tmpJoinDate = _cursor.getString(_cursorIndexOfJoinDate);
                // A NULL column becomes a null Boolean, not false. Any non-zero integer reads as
                // true, so 1 gives true and 0 gives false.
                Integer _tmpOfficialInt = _cursor.isNull(_cursorIndexOfOfficial) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOfficial));
                if (_tmpOfficialInt == null) {
                    _tmpOfficial = null;
                } else {
                    _tmpOfficial = Boolean.valueOf(_tmpOfficialInt.intValue() != 0);
                }
                String _tmpIdentity = _cursor.isNull(_cursorIndexOfIdentity) ? null : _cursor.getString(_cursorIndexOfIdentity);
                // A NULL column passes null to the converter. What comes back in that case is
                // decided by the converter.
                List<String> _tmpClassification = UserV2Dao_Impl.getStringListConverter(this.daoImpl).fromString(_cursor.isNull(_cursorIndexOfClassification) ? null : _cursor.getString(_cursorIndexOfClassification));
                String _tmpHomeCountry = _cursor.isNull(_cursorIndexOfHomeCountry) ? null : _cursor.getString(_cursorIndexOfHomeCountry);
                List<String> _tmpSearchRegions = UserV2Dao_Impl.getStringListConverter(this.daoImpl).fromString(_cursor.isNull(_cursorIndexOfSearchRegions) ? null : _cursor.getString(_cursorIndexOfSearchRegions));
                Integer _tmpIsFollowingInt = _cursor.isNull(_cursorIndexOfIsFollowing) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsFollowing));
                if (_tmpIsFollowingInt == null) {
                    _tmpIsFollowing = null;
                } else {
                    _tmpIsFollowing = Boolean.valueOf(_tmpIsFollowingInt.intValue() != 0);
                }
                // The initial null is replaced on both branches below.
                Boolean _tmpIsFollower = null;
                Integer _tmp = _cursor.isNull(_cursorIndexOfIsFollower) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsFollower));
                if (_tmp == null) {
                    _tmpIsFollower = null;
                } else {
                    _tmpIsFollower = Boolean.valueOf(_tmp.intValue() != 0);
                }
                Boolean _tmpIsBlocking = null;
                Integer _tmp2 = _cursor.isNull(_cursorIndexOfIsBlocking) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsBlocking));
                if (_tmp2 == null) {
                    _tmpIsBlocking = null;
                } else {
                    _tmpIsBlocking = Boolean.valueOf(_tmp2.intValue() != 0);
                }
                Boolean _tmpIsMuting = null;
                Integer _tmp3 = _cursor.isNull(_cursorIndexOfIsMuting) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsMuting));
                if (_tmp3 == null) {
                    _tmpIsMuting = null;
                } else {
                    _tmpIsMuting = Boolean.valueOf(_tmp3.intValue() != 0);
                }
                Boolean _tmpIsSubscribed = null;
                Integer _tmp4 = _cursor.isNull(_cursorIndexOfIsSubscribed) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsSubscribed));
                if (_tmp4 == null) {
                    _tmpIsSubscribed = null;
                } else {
                    _tmpIsSubscribed = Boolean.valueOf(_tmp4.intValue() != 0);
                }
                // Counters are read as plain ints with no null handling. The insert side always
                // binds them.
                int _tmpFollowers = _cursor.getInt(_cursorIndexOfFollowers);
                int _tmpFollowing = _cursor.getInt(_cursorIndexOfFollowing);
                int _tmpIdeas = _cursor.getInt(_cursorIndexOfIdeas);
                int _tmpWatchlistStocksCount = _cursor.getInt(_cursorIndexOfWatchlistStocksCount);
                int _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                String _tmpPlusTier = _cursor.isNull(_cursorIndexOfPlusTier) ? null : _cursor.getString(_cursorIndexOfPlusTier);
                String _tmpPremiumRoom = _cursor.isNull(_cursorIndexOfPremiumRoom) ? null : _cursor.getString(_cursorIndexOfPremiumRoom);
                Boolean _tmpTradeApp = null;
                Integer _tmp5 = _cursor.isNull(_cursorIndexOfTradeApp) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTradeApp));
                if (_tmp5 == null) {
                    _tmpTradeApp = null;
                } else {
                    _tmpTradeApp = Boolean.valueOf(_tmp5.intValue() != 0);
                }
                String _tmpPortfolio = _cursor.isNull(_cursorIndexOfPortfolio) ? null : _cursor.getString(_cursorIndexOfPortfolio);
                Boolean _tmpPortfolioWaitList = null;
                Integer _tmp6 = _cursor.isNull(_cursorIndexOfPortfolioWaitList) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPortfolioWaitList));
                if (_tmp6 == null) {
                    _tmpPortfolioWaitList = null;
                } else {
                    _tmpPortfolioWaitList = Boolean.valueOf(_tmp6.intValue() != 0);
                }
                String _tmpPortfolioStatus = _cursor.isNull(_cursorIndexOfPortfolioStatus) ? null : _cursor.getString(_cursorIndexOfPortfolioStatus);
                // A NULL tradeStatus short-circuits to null before conversion. Unrecognised text
                // throws from convertToTradeStatus. The exception leaves call() after the finally
                // block has closed the cursor and released the query.
                TradeStatus.UserTradeStatus _tmpTradeStatus = _cursor.isNull(_cursorIndexOfTradeStatus) ? null : UserV2Dao_Impl.convertToTradeStatus(this.daoImpl, _cursor.getString(_cursorIndexOfTradeStatus));
                int _tmpSubscribersCount = _cursor.getInt(_cursorIndexOfSubscribersCount);
                int _tmpSubscribedToCount = _cursor.getInt(_cursorIndexOfSubscribedToCount);
                int _tmpFollowingStocks = _cursor.getInt(_cursorIndexOfFollowingStocks);
                String _tmpLocation = _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation);
                Boolean _tmpIsAdmin = null;
                Integer _tmp7 = _cursor.isNull(_cursorIndexOfIsAdmin) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsAdmin));
                if (_tmp7 == null) {
                    _tmpIsAdmin = null;
                } else {
                    _tmpIsAdmin = Boolean.valueOf(_tmp7.intValue() != 0);
                }
                String _tmpActivePlatforms = _cursor.isNull(_cursorIndexOfActivePlatforms) ? null : _cursor.getString(_cursorIndexOfActivePlatforms);
                String _tmpBio = _cursor.isNull(_cursorIndexOfBio) ? null : _cursor.getString(_cursorIndexOfBio);
                String _tmpWebsiteUrl = _cursor.isNull(_cursorIndexOfWebsiteUrl) ? null : _cursor.getString(_cursorIndexOfWebsiteUrl);
                // This column was written with toJson8. Decoding it with fromJson7 of the
                // same converter keeps the two sides paired.
                TradingStrategy _tmpTradingStrategy = UserV2Dao_Impl.getTradingStrategyConverter(this.daoImpl).fromJson7(_cursor.isNull(_cursorIndexOfTradingStrategy) ? null : _cursor.getString(_cursorIndexOfTradingStrategy));
                int _tmpFlaggedCount = _cursor.getInt(_cursorIndexOfFlaggedCount);
                int _tmpBlockedCount = _cursor.getInt(_cursorIndexOfBlockedCount);
                List<String> _tmpInterests = UserV2Dao_Impl.getStringListConverter(this.daoImpl).fromString(_cursor.isNull(_cursorIndexOfInterests) ? null : _cursor.getString(_cursorIndexOfInterests));
                Boolean _tmpEmailVerified = null;
                Integer _tmp8 = _cursor.isNull(_cursorIndexOfEmailVerified) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfEmailVerified));
                if (_tmp8 == null) {
                    _tmpEmailVerified = null;
                } else {
                    _tmpEmailVerified = Boolean.valueOf(_tmp8.intValue() != 0);
                }
                String _tmpJwtToken = _cursor.isNull(_cursorIndexOfJwtToken) ? null : _cursor.getString(_cursorIndexOfJwtToken);
                Boolean _tmpIsBetaInvite = null;
                Integer _tmp9 = _cursor.isNull(_cursorIndexOfIsBetaInvite) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsBetaInvite));
                if (_tmp9 == null) {
                    _tmpIsBetaInvite = null;
                } else {
                    _tmpIsBetaInvite = Boolean.valueOf(_tmp9.intValue() != 0);
                }
                Boolean _tmpIsBetaActive = null;
                Integer _tmp10 = _cursor.isNull(_cursorIndexOfIsBetaActive) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsBetaActive));
                if (_tmp10 == null) {
                    _tmpIsBetaActive = null;
                } else {
                    _tmpIsBetaActive = Boolean.valueOf(_tmp10.intValue() != 0);
                }
                String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                String _tmpEmailIcee = _cursor.isNull(_cursorIndexOfEmailIcee) ? null : _cursor.getString(_cursorIndexOfEmailIcee);
                String _tmpEmailIcme = _cursor.isNull(_cursorIndexOfEmailIcme) ? null : _cursor.getString(_cursorIndexOfEmailIcme);
                String _tmpDisplayMode = _cursor.isNull(_cursorIndexOfDisplayMode) ? null : _cursor.getString(_cursorIndexOfDisplayMode);
                Boolean _tmpPlus = null;
                Integer _tmp11 = _cursor.isNull(_cursorIndexOfPlus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPlus));
                if (_tmp11 == null) {
                    _tmpPlus = null;
                } else {
                    _tmpPlus = Boolean.valueOf(_tmp11.intValue() != 0);
                }
                // Each text column is decoded by the converter that encoded it. For example,
                // plusData is written with toJson6 and read back with fromJson5 of the
                // subscription converter.
                SubscriptionData _tmpPlusData = UserV2Dao_Impl.getSubscriptionDataConverter(this.daoImpl).fromJson5(_cursor.isNull(_cursorIndexOfPlusData) ? null : _cursor.getString(_cursorIndexOfPlusData));
                Boolean _tmpPremium = null;
                Integer _tmp12 = _cursor.isNull(_cursorIndexOfPremium) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPremium));
                if (_tmp12 == null) {
                    _tmpPremium = null;
                } else {
                    _tmpPremium = Boolean.valueOf(_tmp12.intValue() != 0);
                }
                String _tmpPremiumTier = _cursor.isNull(_cursorIndexOfPremiumTier) ? null : _cursor.getString(_cursorIndexOfPremiumTier);
                PremiumData _tmpPremiumData = UserV2Dao_Impl.getPremiumDataConverter(this.daoImpl).fromJson3(_cursor.isNull(_cursorIndexOfPremiumData) ? null : _cursor.getString(_cursorIndexOfPremiumData));
                TradeConstraints _tmpTradeConstraints = UserV2Dao_Impl.getTradeConstraintsConverter(this.daoImpl).fromJson6(_cursor.isNull(_cursorIndexOfTradeConstraints) ? null : _cursor.getString(_cursorIndexOfTradeConstraints));
                CompanyRepresentativeV2 _tmpCompanyRepresentative = UserV2Dao_Impl.getCompanyRepresentativeConverter(this.daoImpl).fromJson2(_cursor.isNull(_cursorIndexOfCompanyRepresentative) ? null : _cursor.getString(_cursorIndexOfCompanyRepresentative));
                CustomUserBadges _tmpBadges = UserV2Dao_Impl.getUserBadgesConverter(this.daoImpl).fromJson8(_cursor.isNull(_cursorIndexOfBadges) ? null : _cursor.getString(_cursorIndexOfBadges));
                // The constructor takes its arguments by position in column order. Swapping two
                // arguments of the same type, such as followers and following (both int), would
                // still compile but store values in the wrong fields.
                _result = new UserV2(_tmpId, _tmpUsername, _tmpName, _tmpAvatarUrl, _tmpAvatarUrlSsl, _tmpJoinDate, _tmpOfficial, _tmpIdentity, _tmpClassification, _tmpHomeCountry, _tmpSearchRegions, _tmpIsFollowing, _tmpIsFollower, _tmpIsBlocking, _tmpIsMuting, _tmpIsSubscribed, _tmpFollowers, _tmpFollowing, _tmpIdeas, _tmpWatchlistStocksCount, _tmpLikeCount, _tmpPlusTier, _tmpPremiumRoom, _tmpTradeApp, _tmpPortfolio, _tmpPortfolioWaitList, _tmpPortfolioStatus, _tmpTradeStatus, _tmpSubscribersCount, _tmpSubscribedToCount, _tmpFollowingStocks, _tmpLocation, _tmpIsAdmin, _tmpActivePlatforms, _tmpBio, _tmpWebsiteUrl, _tmpTradingStrategy, _tmpFlaggedCount, _tmpBlockedCount, _tmpInterests, _tmpEmailVerified, _tmpJwtToken, _tmpIsBetaInvite, _tmpIsBetaActive, _tmpEmail, _tmpEmailIcee, _tmpEmailIcme, _tmpDisplayMode, _tmpPlus, _tmpPlusData, _tmpPremium, _tmpPremiumTier, _tmpPremiumData, _tmpTradeConstraints, _tmpCompanyRepresentative, _tmpBadges);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on success and on exception alike.
            // release() returns the RoomSQLiteQuery to Room's pool, so query must not be used
            // after call() returns.
            _cursor.close();
            this.query.release();
        }
    }
}
