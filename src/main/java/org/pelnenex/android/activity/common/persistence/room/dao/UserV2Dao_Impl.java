/*
 * Stores and reads one UserV2 profile in the user_profile SQLite table through Room. Writes go
 * through an insertion adapter whose bind step maps 56 model properties to positional parameters.
 * It turns nullable Booleans into 1, 0 or NULL, the trade status enum into its name string, and
 * nested objects or string lists into text through seven converter instances. Reads run
 * ReadUserTask, which walks the same 56 columns by fixed position and rebuilds the model with the
 * matching converter methods. insertUser and deleteAll each run their write in an explicit
 * transaction through CoroutinesRoom, and static accessors hand the DAO's private database,
 * statement and converters to the nested task classes.
 */
package org.pelnenex.android.activity.common.persistence.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.pelnenex.android.activity.common.persistence.room.converters.CompanyRepresentativeConverter;
import org.pelnenex.android.activity.common.persistence.room.converters.PremiumDataConverter;
import org.pelnenex.android.activity.common.persistence.room.converters.StringListConverter;
import org.pelnenex.android.activity.common.persistence.room.converters.SubscriptionDataConverter;
import org.pelnenex.android.activity.common.persistence.room.converters.TradeConstraintsConverter;
import org.pelnenex.android.activity.common.persistence.room.converters.TradingStrategyConverter;
import org.pelnenex.android.activity.common.persistence.room.converters.UserBadgesConverter;
import org.pelnenex.android.activity.custombadges.model.CustomUserBadges;
import org.pelnenex.android.activity.home.model.CompanyRepresentativeV2;
import org.pelnenex.android.activity.home.model.PremiumData;
import org.pelnenex.android.activity.home.model.SubscriptionData;
import org.pelnenex.android.activity.home.model.TradeConstraints;
import org.pelnenex.android.activity.home.model.TradingStrategy;
import org.pelnenex.android.activity.home.model.UserV2;
import org.pelnenex.android.activity.trade.utils.TradeStatus;

/**
 * Each instance owns one insertion adapter, one shared delete statement and one instance of each
 * converter, all built against the database passed to the constructor and reused for every call.
 */
public final class UserV2Dao_Impl implements UserV2Dao {
    /**
     * The seven converter fields are created once per DAO and shared by the bind step of the
     * insert path and by ReadUserTask, so an insert and a later read of the same column use the
     * same converter object.
     */
    private final CompanyRepresentativeConverter __companyRepresentativeConverter = new CompanyRepresentativeConverter();
    /**
     * Every transaction, query and statement in this class runs against this database, including
     * those started from the nested task classes through getDatabase.
     */
    private final RoomDatabase __db;
    /**
     * Built in the constructor; insertUser calls its insert method, which uses createQuery and
     * bind below to write one row.
     */
    private final EntityInsertionAdapter<UserV2> __insertionAdapterOfUserV2;
    private final PremiumDataConverter __premiumDataConverter = new PremiumDataConverter();
    /**
     * Backs deleteAll; the statement is shared, so each use must acquire it and hand it back with
     * release, as DeleteAllTask does.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final StringListConverter __stringListConverter = new StringListConverter();
    private final SubscriptionDataConverter __subscriptionDataConverter = new SubscriptionDataConverter();
    private final TradeConstraintsConverter __tradeConstraintsConverter = new TradeConstraintsConverter();
    private final TradingStrategyConverter __tradingStrategyConverter = new TradingStrategyConverter();
    private final UserBadgesConverter __userBadgesConverter = new UserBadgesConverter();

    /**
     * Both the adapter and the delete statement are tied to this database here, so they must be
     * created before any insert or delete runs; the anonymous adapter reaches the converters
     * through UserV2Dao_Impl.this.
     */
    public UserV2Dao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfUserV2 = new EntityInsertionAdapter<UserV2>(database) {
            @Override
            protected String createQuery() {
                // 56 column names and 56 placeholders, in the same order as the bind indexes
                // below. INSERT OR REPLACE makes SQLite replace an existing row that conflicts on
                // a key or unique constraint instead of failing, so saving the same profile again
                // overwrites it.
                return "INSERT OR REPLACE INTO `user_profile` (`id`,`username`,`name`,`avatarUrl`,`avatarUrlSsl`,`joinDate`,`official`,`identity`,`classification`,`homeCountry`,`searchRegions`,`isFollowing`,`isFollower`,`isBlocking`,`isMuting`,`isSubscribed`,`followers`,`following`,`ideas`,`watchlistStocksCount`,`likeCount`,`plusTier`,`premiumRoom`,`tradeApp`,`portfolio`,`portfolioWaitList`,`portfolioStatus`,`tradeStatus`,`subscribersCount`,`subscribedToCount`,`followingStocks`,`location`,`isAdmin`,`activePlatforms`,`bio`,`websiteUrl`,`tradingStrategy`,`flaggedCount`,`blockedCount`,`interests`,`emailVerified`,`jwtToken`,`isBetaInvite`,`isBetaActive`,`email`,`emailIcee`,`emailIcme`,`displayMode`,`plus`,`plusData`,`premium`,`premiumTier`,`premiumData`,`tradeConstraints`,`companyRepresentative`,`badges`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills every placeholder of the insert for one model. Nullable values get bindNull,
            // Booleans become 1 or 0, the enum becomes a string, and lists or nested objects
            // become converter output.
            @Override
            protected void bind(SupportSQLiteStatement stmt, UserV2 value) {
                // These Integer temporaries each hold the 1, 0 or null form of one Boolean just
                // before it is bound; _tmp3 is reused later for the premium flag after its first
                // use for isFollower is finished.
                Integer _tmp;
                Integer _tmpPlus;
                Integer _tmp2;
                Integer _tmp3;
                Integer _tmp4;
                Integer _tmp5;
                Integer _tmp6;
                Integer _tmp7;
                Integer _tmp8;
                Integer _tmp9;
                Integer _tmp10;
                Integer _tmp11;
                Integer _tmp12;
                // Bind indexes are 1-based and follow the column list in createQuery: id goes to 1
                // and badges to 56. Inserting a column means shifting every later index here and
                // every later cursor index in ReadUserTask.
                stmt.bindLong(1, (long) value.getId());
                // username and joinDate are bound with bindString and no null check, unlike name
                // and the avatar URLs, so the model has to carry non-null values for both.
                stmt.bindString(2, value.getUsername());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getAvatarUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAvatarUrl());
                }
                if (value.getAvatarUrlSsl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAvatarUrlSsl());
                }
                stmt.bindString(6, value.getJoinDate());
                // Worked example for the Boolean pattern: official TRUE is bound as 1, FALSE as 0,
                // and null skips the number and binds SQL NULL, so the three states survive a
                // round trip.
                Boolean _tmp13 = value.getOfficial();
                if (_tmp13 == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(_tmp13.booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, (long) _tmp.intValue());
                }
                if (value.getIdentity() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getIdentity());
                }
                // classification, searchRegions and interests all go through toJson5 of the one
                // string list converter and are read back with its fromString; when the converter
                // returns null, the column is stored as NULL.
                String _tmp14 = UserV2Dao_Impl.this.__stringListConverter.toJson5(value.getClassification());
                if (_tmp14 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp14);
                }
                if (value.getHomeCountry() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getHomeCountry());
                }
                String _tmp15 = UserV2Dao_Impl.this.__stringListConverter.toJson5(value.getSearchRegions());
                if (_tmp15 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp15);
                }
                // The remaining Boolean columns repeat the same two steps: turn the nullable
                // Boolean into 1, 0 or null, then bind the number or NULL at its index.
                if (value.isFollowing() == null) {
                    _tmp2 = null;
                } else {
                    _tmp2 = Integer.valueOf(value.isFollowing().booleanValue() ? 1 : 0);
                }
                if (_tmp2 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, (long) _tmp2.intValue());
                }
                if (value.isFollower() == null) {
                    _tmp3 = null;
                } else {
                    _tmp3 = Integer.valueOf(value.isFollower().booleanValue() ? 1 : 0);
                }
                if (_tmp3 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, (long) _tmp3.intValue());
                }
                if (value.isBlocking() == null) {
                    _tmp4 = null;
                } else {
                    _tmp4 = Integer.valueOf(value.isBlocking().booleanValue() ? 1 : 0);
                }
                if (_tmp4 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, (long) _tmp4.intValue());
                }
                if (value.isMuting() == null) {
                    _tmp5 = null;
                } else {
                    _tmp5 = Integer.valueOf(value.isMuting().booleanValue() ? 1 : 0);
                }
                if (_tmp5 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, (long) _tmp5.intValue());
                }
                if (value.isSubscribed() == null) {
                    _tmp6 = null;
                } else {
                    _tmp6 = Integer.valueOf(value.isSubscribed().booleanValue() ? 1 : 0);
                }
                if (_tmp6 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, (long) _tmp6.intValue());
                }
                // The count fields are primitive ints, so they have no null path; each is widened
                // to long because bindLong is the only integer binder.
                stmt.bindLong(17, (long) value.getFollowers());
                stmt.bindLong(18, (long) value.getFollowing());
                stmt.bindLong(19, (long) value.getIdeas());
                stmt.bindLong(20, (long) value.getWatchlistStocksCount());
                stmt.bindLong(21, (long) value.getLikeCount());
                // Nullable string columns are checked before binding, so a missing value becomes
                // SQL NULL rather than an empty string.
                if (value.getPlusTier() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getPlusTier());
                }
                if (value.getPremiumRoom() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getPremiumRoom());
                }
                if (value.getTradeApp() == null) {
                    _tmp7 = null;
                } else {
                    _tmp7 = Integer.valueOf(value.getTradeApp().booleanValue() ? 1 : 0);
                }
                if (_tmp7 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, (long) _tmp7.intValue());
                }
                if (value.getPortfolio() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getPortfolio());
                }
                if (value.getPortfolioWaitList() == null) {
                    _tmp8 = null;
                } else {
                    _tmp8 = Integer.valueOf(value.getPortfolioWaitList().booleanValue() ? 1 : 0);
                }
                if (_tmp8 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, (long) _tmp8.intValue());
                }
                if (value.getPortfolioStatus() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getPortfolioStatus());
                }
                // The null check has to come first, because a switch on a null enum in
                // __convertTradeStatus would throw NullPointerException instead of storing NULL.
                if (value.getTradeStatus() == null) {
                    stmt.bindNull(28);
                } else {
                    // The stored text is the constant's own name, for example VERIFIED is stored
                    // as "VERIFIED" and requestedWaitlist keeps its lower camel case spelling,
                    // which __convertToTradeStatus matches exactly on read.
                    stmt.bindString(28, UserV2Dao_Impl.this.__convertTradeStatus(value.getTradeStatus()));
                }
                stmt.bindLong(29, (long) value.getSubscribersCount());
                stmt.bindLong(30, (long) value.getSubscribedToCount());
                stmt.bindLong(31, (long) value.getFollowingStocks());
                if (value.getLocation() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getLocation());
                }
                if (value.isAdmin() == null) {
                    _tmp9 = null;
                } else {
                    _tmp9 = Integer.valueOf(value.isAdmin().booleanValue() ? 1 : 0);
                }
                if (_tmp9 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, (long) _tmp9.intValue());
                }
                if (value.getActivePlatforms() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getActivePlatforms());
                }
                if (value.getBio() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getBio());
                }
                if (value.getWebsiteUrl() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getWebsiteUrl());
                }
                // tradingStrategy is written with toJson8 and read back with fromJson7 of
                // the same converter. A format change on one side has to be matched on the other.
                String _tmp16 = UserV2Dao_Impl.this.__tradingStrategyConverter.toJson8(value.getTradingStrategy());
                if (_tmp16 == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, _tmp16);
                }
                // flaggedCount and blockedCount are primitive ints like the counts above and are
                // always bound as numbers.
                stmt.bindLong(38, (long) value.getFlaggedCount());
                stmt.bindLong(39, (long) value.getBlockedCount());
                String _tmp17 = UserV2Dao_Impl.this.__stringListConverter.toJson5(value.getInterests());
                if (_tmp17 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, _tmp17);
                }
                if (value.getEmailVerified() == null) {
                    _tmp10 = null;
                } else {
                    _tmp10 = Integer.valueOf(value.getEmailVerified().booleanValue() ? 1 : 0);
                }
                if (_tmp10 == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindLong(41, (long) _tmp10.intValue());
                }
                if (value.getJwtToken() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getJwtToken());
                }
                if (value.isBetaInvite() == null) {
                    _tmp11 = null;
                } else {
                    _tmp11 = Integer.valueOf(value.isBetaInvite().booleanValue() ? 1 : 0);
                }
                if (_tmp11 == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindLong(43, (long) _tmp11.intValue());
                }
                if (value.isBetaActive() == null) {
                    _tmp12 = null;
                } else {
                    _tmp12 = Integer.valueOf(value.isBetaActive().booleanValue() ? 1 : 0);
                }
                if (_tmp12 == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindLong(44, (long) _tmp12.intValue());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getEmail());
                }
                if (value.getEmailIcee() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getEmailIcee());
                }
                if (value.getEmailIcme() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getEmailIcme());
                }
                if (value.getDisplayMode() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getDisplayMode());
                }
                if (value.getPlus() == null) {
                    _tmpPlus = null;
                } else {
                    _tmpPlus = Integer.valueOf(value.getPlus().booleanValue() ? 1 : 0);
                }
                if (_tmpPlus == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindLong(49, (long) _tmpPlus.intValue());
                }
                // Each object column is written and read through one converter, and the method
                // pairs differ by name: plusData uses toJson6 and fromJson5, premiumData toJson3
                // and fromJson3, tradeConstraints toJson7 and fromJson6, companyRepresentative
                // toJson2 and fromJson2, badges toJson9 and fromJson8.
                String _tmp18 = UserV2Dao_Impl.this.__subscriptionDataConverter.toJson6(value.getPlusData());
                if (_tmp18 == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, _tmp18);
                }
                // _tmp3 is reassigned here for the premium flag; its earlier value for isFollower
                // was already bound at index 13, so the reuse does not change that column.
                if (value.getPremium() == null) {
                    _tmp3 = null;
                } else {
                    _tmp3 = Integer.valueOf(value.getPremium().booleanValue() ? 1 : 0);
                }
                if (_tmp3 == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindLong(51, (long) _tmp3.intValue());
                }
                if (value.getPremiumTier() == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.getPremiumTier());
                }
                String _tmp19 = UserV2Dao_Impl.this.__premiumDataConverter.toJson3(value.getPremiumData());
                if (_tmp19 == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, _tmp19);
                }
                String _tmp20 = UserV2Dao_Impl.this.__tradeConstraintsConverter.toJson7(value.getTradeConstraints());
                if (_tmp20 == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, _tmp20);
                }
                String _tmp21 = UserV2Dao_Impl.this.__companyRepresentativeConverter.toJson2(value.getCompanyRepresentative());
                if (_tmp21 == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, _tmp21);
                }
                // badges is the last placeholder, 56, which must stay in step with the last column
                // name in createQuery and with cursor index 55 in ReadUserTask.
                String _tmp22 = UserV2Dao_Impl.this.__userBadgesConverter.toJson9(value.getBadges());
                if (_tmp22 == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, _tmp22);
                }
            }
        };
        // One prepared DELETE is shared across calls; acquire hands out the statement and release
        // returns it, so a caller that skips release keeps it from being handed out again.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of user_profile is removed, whichever
                // profiles it holds.
                return "DELETE FROM `user_profile`";
            }
        };
    }

    /**
     * These static accessors take the DAO instance as a parameter and return its private members,
     * which is how DeleteAllTask and ReadUserTask reach the database, statement and converters
     * through their daoImpl field.
     */
    static CompanyRepresentativeConverter getCompanyRepresentativeConverter(UserV2Dao_Impl impl) {
        return impl.__companyRepresentativeConverter;
    }

    static RoomDatabase getDatabase(UserV2Dao_Impl impl) {
        return impl.__db;
    }

    static EntityInsertionAdapter<UserV2> getInsertionAdapterOfUserV2(UserV2Dao_Impl impl) {
        return impl.__insertionAdapterOfUserV2;
    }

    static PremiumDataConverter getPremiumDataConverter(UserV2Dao_Impl impl) {
        return impl.__premiumDataConverter;
    }

    static SharedSQLiteStatement getDeleteAllStatement(UserV2Dao_Impl impl) {
        return impl.__preparedStmtOfDeleteAll;
    }

    static StringListConverter getStringListConverter(UserV2Dao_Impl impl) {
        return impl.__stringListConverter;
    }

    static SubscriptionDataConverter getSubscriptionDataConverter(UserV2Dao_Impl impl) {
        return impl.__subscriptionDataConverter;
    }

    static TradeConstraintsConverter getTradeConstraintsConverter(UserV2Dao_Impl impl) {
        return impl.__tradeConstraintsConverter;
    }

    static TradingStrategyConverter getTradingStrategyConverter(UserV2Dao_Impl impl) {
        return impl.__tradingStrategyConverter;
    }

    static UserBadgesConverter getUserBadgesConverter(UserV2Dao_Impl impl) {
        return impl.__userBadgesConverter;
    }

    /**
     * Static bridge to the private enum-to-string mapping; it carries the same null and
     * unknown-value behavior as __convertTradeStatus.
     */
    static String convertTradeStatus(UserV2Dao_Impl impl, TradeStatus.UserTradeStatus status) {
        return impl.__convertTradeStatus(status);
    }

    /**
     * Static bridge used by ReadUserTask to decode the trade status column; the caller checks for
     * a NULL column first.
     */
    static TradeStatus.UserTradeStatus convertToTradeStatus(UserV2Dao_Impl impl, String value) {
        return impl.__convertToTradeStatus(value);
    }

    /**
     * Runs the insert as a suspending call: CoroutinesRoom.execute runs the callable with the true
     * flag marking it as a write transaction and resumes $completion with Unit when it finishes.
     */
    @Override
    public Object insertUser(final UserV2 user, Continuation $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The explicit transaction makes the insert all-or-nothing: if insert throws,
                // setTransactionSuccessful is skipped and endTransaction in the finally block
                // rolls the write back.
                UserV2Dao_Impl.this.__db.beginTransaction();
                try {
                    // The adapter builds the INSERT OR REPLACE statement and calls bind with this
                    // user, so a conversion error inside bind also aborts the transaction.
                    UserV2Dao_Impl.this.__insertionAdapterOfUserV2.insert(user);
                    // Marking success must happen after the insert and before endTransaction, or
                    // the row is rolled back even though insert returned normally.
                    UserV2Dao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Always runs, so the transaction is closed on both the normal and the
                    // exception path.
                    UserV2Dao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Maps each of the eight enum constants to a string equal to its own name; a null argument
     * throws NullPointerException at the switch, which is why the bind step checks for null first.
     */
    private String __convertTradeStatus(TradeStatus.UserTradeStatus _value) {
        switch (_value) {
            case requestedWaitlist:
                return "requestedWaitlist";
            case WAITLISTED:
                return "WAITLISTED";
            case PENDING_MFA:
                return "PENDING_MFA";
            case VERIFIED:
                return "VERIFIED";
            case APPLICATION_PENDING:
                return "APPLICATION_PENDING";
            case APPLICATION_REQURED:
                return "APPLICATION_REQURED";
            case COMPLETED:
                return "COMPLETED";
            case ERROR:
                return "ERROR";
            // Reached only for a constant not listed above; it throws IllegalArgumentException,
            // which stops bind and rolls back the insert.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Reverse of __convertTradeStatus for the same eight strings. Matching is exact and
     * case-sensitive, so "verified" or any other spelling falls to the default and throws.
     */
    private TradeStatus.UserTradeStatus __convertToTradeStatus(String _value) {
        TradeStatus.UserTradeStatus _result;
        // A switch on a null String throws NullPointerException, so ReadUserTask only calls this
        // after isNull has confirmed the column holds text.
        switch (_value) {
            case "APPLICATION_REQURED":
                _result = TradeStatus.UserTradeStatus.APPLICATION_REQURED;
                break;
            case "VERIFIED":
                _result = TradeStatus.UserTradeStatus.VERIFIED;
                break;
            case "PENDING_MFA":
                _result = TradeStatus.UserTradeStatus.PENDING_MFA;
                break;
            case "ERROR":
                _result = TradeStatus.UserTradeStatus.ERROR;
                break;
            case "WAITLISTED":
                _result = TradeStatus.UserTradeStatus.WAITLISTED;
                break;
            case "requestedWaitlist":
                _result = TradeStatus.UserTradeStatus.requestedWaitlist;
                break;
            case "APPLICATION_PENDING":
                _result = TradeStatus.UserTradeStatus.APPLICATION_PENDING;
                break;
            case "COMPLETED":
                _result = TradeStatus.UserTradeStatus.COMPLETED;
                break;
            // An unknown stored value makes the whole read fail with IllegalArgumentException
            // rather than returning a profile with a missing status.
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
        return _result;
    }

    /**
     * Returns an immutable empty list, so any caller that iterates it does nothing.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Wraps DeleteAllTask in CoroutinesRoom.execute with the write-transaction flag; the task
     * needs this DAO to reach the shared statement and the database.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        // The task is created fresh for each call and gets its daoImpl before it is handed to
        // execute, so it is never run without one.
        final DeleteAllTask _task = new DeleteAllTask();
        _task.daoImpl = this;
        return CoroutinesRoom.execute(this.__db, true, _task, $completion);
    }

    /**
     * Deletes every profile row; the daoImpl field must be set before call runs, because every
     * step reaches the database and statement through it.
     */
    static class DeleteAllTask implements Callable<Unit> {
        UserV2Dao_Impl daoImpl;

        @Override
        public Unit call() {
            // The statement is acquired outside the transaction and released in the outer finally,
            // so it goes back to the shared pool even when the delete or commit throws.
            SupportSQLiteStatement _stmt = UserV2Dao_Impl.getDeleteAllStatement(this.daoImpl).acquire();
            Unit _result;
            try {
                // The inner try ties the transaction to the delete alone: success is marked only
                // after executeUpdateDelete returns, and endTransaction rolls back otherwise.
                UserV2Dao_Impl.getDatabase(this.daoImpl).beginTransaction();
                try {
                    // The affected-row count returned here is ignored; deleting from an empty
                    // table is not an error and still returns Unit.
                    _stmt.executeUpdateDelete();
                    UserV2Dao_Impl.getDatabase(this.daoImpl).setTransactionSuccessful();
                    _result = Unit.INSTANCE;
                } finally {
                    UserV2Dao_Impl.getDatabase(this.daoImpl).endTransaction();
                }
            } finally {
                // Runs after endTransaction has closed the transaction, returning the statement
                // whether the delete succeeded or threw.
                UserV2Dao_Impl.getDeleteAllStatement(this.daoImpl).release(_stmt);
            }
            return _result;
        }
    }

    /**
     * Reads at most one profile from the query it is given. Both fields must be set before call,
     * and the query is released at the end, so each task instance serves a single read.
     */
    static class ReadUserTask implements Callable<UserV2> {
        /**
         * The query has to return user_profile's columns in table order, because the cursor is
         * read by fixed positions rather than by name.
         */
        RoomSQLiteQuery query;
        UserV2Dao_Impl daoImpl;

        @Override
        public UserV2 call() {
            // Declared ahead of the cursor work and filled in only when a row exists; the other
            // Boolean results are declared next to their columns.
            Boolean _tmpOfficial;
            Boolean _tmpIsFollowing;
            // The false argument asks DBUtil not to copy the cursor and null passes no
            // cancellation signal, so the read runs on the live cursor until it is closed below.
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
                // Cursor positions are 0-based, one less than the bind index for the same column:
                // tradeStatus is bound at 28 and read at 27, badges at 56 and 55, giving 56
                // columns in all.
                int _cursorIndexOfBadges = 55;
                // Stays null when the query returns no row, so an empty table yields a null
                // profile rather than an exception.
                UserV2 _result = null;
                // Only the first row is used; any further rows from the query are ignored.
                if (_cursor.moveToFirst()) {
                    // id, username, joinDate and the count columns are read without an isNull
                    // check, matching the bind side, which writes them without a NULL path.
                    int _tmpId = _cursor.getInt(_cursorIndexOfId);
                    String _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                    String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                    String _tmpAvatarUrl = _cursor.isNull(_cursorIndexOfAvatarUrl) ? null : _cursor.getString(_cursorIndexOfAvatarUrl);
                    String _tmpAvatarUrlSsl = _cursor.isNull(_cursorIndexOfAvatarUrlSsl) ? null : _cursor.getString(_cursorIndexOfAvatarUrlSsl);
                    String _tmpJoinDate = _cursor.getString(_cursorIndexOfJoinDate);
                    // Worked example for reading a Boolean: a stored 1 gives TRUE, 0 gives FALSE,
                    // any other nonzero number such as 2 also gives TRUE, and NULL gives null.
                    Integer _tmpOfficialInt = _cursor.isNull(_cursorIndexOfOfficial) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOfficial));
                    if (_tmpOfficialInt == null) {
                        _tmpOfficial = null;
                    } else {
                        _tmpOfficial = Boolean.valueOf(_tmpOfficialInt.intValue() != 0);
                    }
                    String _tmpIdentity = _cursor.isNull(_cursorIndexOfIdentity) ? null : _cursor.getString(_cursorIndexOfIdentity);
                    // A NULL column is passed to the converter as null, and its result, whatever
                    // it makes of null, becomes the list in the model.
                    List<String> _tmpClassification = UserV2Dao_Impl.getStringListConverter(this.daoImpl).fromString(_cursor.isNull(_cursorIndexOfClassification) ? null : _cursor.getString(_cursorIndexOfClassification));
                    String _tmpHomeCountry = _cursor.isNull(_cursorIndexOfHomeCountry) ? null : _cursor.getString(_cursorIndexOfHomeCountry);
                    List<String> _tmpSearchRegions = UserV2Dao_Impl.getStringListConverter(this.daoImpl).fromString(_cursor.isNull(_cursorIndexOfSearchRegions) ? null : _cursor.getString(_cursorIndexOfSearchRegions));
                    Integer _tmpIsFollowingInt = _cursor.isNull(_cursorIndexOfIsFollowing) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsFollowing));
                    if (_tmpIsFollowingInt == null) {
                        _tmpIsFollowing = null;
                    } else {
                        _tmpIsFollowing = Boolean.valueOf(_tmpIsFollowingInt.intValue() != 0);
                    }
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
                    // NULL maps to a null status without calling the converter; any stored text
                    // outside the eight known names throws IllegalArgumentException, which leaves
                    // call after the finally block has closed the cursor.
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
                    // Each object column is decoded by the read method paired with the write
                    // method used in bind; changing the stored format of one side without the
                    // other breaks the round trip for that column.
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
                    // The 56 arguments follow column order exactly; because many neighbours share
                    // a type, such as adjacent Booleans or ints, a swap here would still compile
                    // and quietly store values in the wrong fields.
                    _result = new UserV2(_tmpId, _tmpUsername, _tmpName, _tmpAvatarUrl, _tmpAvatarUrlSsl, _tmpJoinDate, _tmpOfficial, _tmpIdentity, _tmpClassification, _tmpHomeCountry, _tmpSearchRegions, _tmpIsFollowing, _tmpIsFollower, _tmpIsBlocking, _tmpIsMuting, _tmpIsSubscribed, _tmpFollowers, _tmpFollowing, _tmpIdeas, _tmpWatchlistStocksCount, _tmpLikeCount, _tmpPlusTier, _tmpPremiumRoom, _tmpTradeApp, _tmpPortfolio, _tmpPortfolioWaitList, _tmpPortfolioStatus, _tmpTradeStatus, _tmpSubscribersCount, _tmpSubscribedToCount, _tmpFollowingStocks, _tmpLocation, _tmpIsAdmin, _tmpActivePlatforms, _tmpBio, _tmpWebsiteUrl, _tmpTradingStrategy, _tmpFlaggedCount, _tmpBlockedCount, _tmpInterests, _tmpEmailVerified, _tmpJwtToken, _tmpIsBetaInvite, _tmpIsBetaActive, _tmpEmail, _tmpEmailIcee, _tmpEmailIcme, _tmpDisplayMode, _tmpPlus, _tmpPlusData, _tmpPremium, _tmpPremiumTier, _tmpPremiumData, _tmpTradeConstraints, _tmpCompanyRepresentative, _tmpBadges);
                }
                // Returns the rebuilt profile, or null when the cursor had no row.
                return _result;
            } finally {
                // Closing the cursor and releasing the query both run on every path, including a
                // converter or enum exception thrown while building the model.
                _cursor.close();
                // After release the query goes back to Room's pool, so this task must not run call
                // a second time with the same query.
                this.query.release();
            }
        }
    }
}
