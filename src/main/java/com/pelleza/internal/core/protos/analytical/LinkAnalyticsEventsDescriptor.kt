/*
 * Assembles, on demand, the pbandk MessageDescriptor for LinkAnalyticsEvents. Each field's proto
 * name, field number, wire type and camelCase JSON name are paired with an accessor bound to the
 * message companion and a matching codec. The singleton object is itself a zero-argument function,
 * so invoking it yields the descriptor. Data flows one way: the companion is fetched once, passed
 * into every accessor, and then handed with the finished field list to the MessageDescriptor
 * constructor.
 */
package com.pelleza.internal.core.protos.analytical

import com.pelleza.internal.ClientIdAccessor
import com.pelleza.internal.ClientIdCodec
import com.pelleza.internal.ErrorCodeAccessor
import com.pelleza.internal.ErrorCodeCodec
import com.pelleza.internal.ErrorStringAccessor
import com.pelleza.internal.ErrorStringCodec
import com.pelleza.internal.EventDetailsAccessor
import com.pelleza.internal.EventDetailsCodec
import com.pelleza.internal.EventNameAccessor
import com.pelleza.internal.EventNameCodec
import com.pelleza.internal.IsMatchedItemSelectedAccessor
import com.pelleza.internal.IsMatchedItemSelectedCodec
import com.pelleza.internal.InstitutionIdAccessor
import com.pelleza.internal.InstitutionIdCodec
import com.pelleza.internal.InstitutionNameAccessor
import com.pelleza.internal.InstitutionNameCodec
import com.pelleza.internal.InstitutionSearchQueryAccessor
import com.pelleza.internal.InstitutionSearchQueryCodec
import com.pelleza.internal.InstitutionSearchQueryLogAccessor
import com.pelleza.internal.InstitutionSearchQueryLogCodec
import com.pelleza.internal.InstitutionTypeAccessor
import com.pelleza.internal.InstitutionTypeCodec
import com.pelleza.internal.LinkOpenIdAccessor
import com.pelleza.internal.LinkOpenIdCodec
import com.pelleza.internal.LinkPersistentIdAccessor
import com.pelleza.internal.LinkPersistentIdCodec
import com.pelleza.internal.LinkSessionIdAccessor
import com.pelleza.internal.LinkSessionIdCodec
import com.pelleza.internal.LinkWorkflowSessionIdAccessor
import com.pelleza.internal.LinkWorkflowSessionIdCodec
import com.pelleza.internal.MetaAccessor
import com.pelleza.internal.MetaCodec
import com.pelleza.internal.NumSelectableAccountsAccessor
import com.pelleza.internal.NumSelectableAccountsCodec
import com.pelleza.internal.NumSelectedAccountsAccessor
import com.pelleza.internal.NumSelectedAccountsCodec
import com.pelleza.internal.PaneNameAccessor
import com.pelleza.internal.PaneNameCodec
import com.pelleza.internal.PlaidClientNameAccessor
import com.pelleza.internal.PlaidClientNameCodec
import com.pelleza.internal.PubKeyAccessor
import com.pelleza.internal.PubKeyCodec
import com.pelleza.internal.TokenAccessor
import com.pelleza.internal.TokenCodec
import com.pelleza.internal.CreatedAtAccessor
import com.pelleza.internal.CreatedAtCodec
import com.pelleza.internal.core.protos.analyticalcore.Meta

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Builds the descriptor that lists every field of LinkAnalyticsEvents.
object LinkAnalyticsEventsDescriptor : () -> MessageDescriptor<LinkAnalyticsEvents> {

    /**
     * Nothing is cached, so each call allocates a fresh list and a fresh descriptor rather than
     * returning a shared instance, and two calls never return the same object.
     */
    override fun invoke(): MessageDescriptor<LinkAnalyticsEvents> {
        // Read once so that every accessor below and the final descriptor refer to the same
        // companion instance.
        val companion = LinkAnalyticsEvents.Companion
        // The capacity of 23 equals the number of add calls below. Adding or removing a field
        // without updating it only changes the initial allocation, because ArrayList grows as
        // needed.
        val fields = ArrayList<FieldDescriptor<LinkAnalyticsEvents, *>>(23).apply {
            // Every entry uses the same argument order: the accessor bound to the companion, the
            // proto field name, the field number, the wire type, the codec, a false flag and the
            // JSON name. When adding a field, keep the snake_case name, number and camelCase JSON
            // name consistent with each other. Field 1 is the only nested message, and its type is
            // tied to the Meta companion from the analyticalcore package rather than to a
            // primitive.
            add(FieldDescriptor(MetaAccessor(companion), "meta", 1, FieldDescriptor.Type.Message(Meta), MetaCodec, false, "meta"))
            add(FieldDescriptor(LinkOpenIdAccessor(companion), "link_open_id", 2, FieldDescriptor.Type.Primitive.String(), LinkOpenIdCodec, false, "linkOpenId"))
            add(FieldDescriptor(LinkSessionIdAccessor(companion), "link_session_id", 3, FieldDescriptor.Type.Primitive.String(), LinkSessionIdCodec, false, "linkSessionId"))
            add(FieldDescriptor(LinkPersistentIdAccessor(companion), "link_persistent_id", 4, FieldDescriptor.Type.Primitive.String(), LinkPersistentIdCodec, false, "linkPersistentId"))
            add(FieldDescriptor(CreatedAtAccessor(companion), "created_at", 5, FieldDescriptor.Type.Primitive.String(), CreatedAtCodec, false, "createdAt"))
            add(FieldDescriptor(PaneNameAccessor(companion), "pane_name", 6, FieldDescriptor.Type.Primitive.String(), PaneNameCodec, false, "paneName"))
            add(FieldDescriptor(EventNameAccessor(companion), "event_name", 7, FieldDescriptor.Type.Primitive.String(), EventNameCodec, false, "eventName"))
            add(FieldDescriptor(EventDetailsAccessor(companion), "event_details", 8, FieldDescriptor.Type.Primitive.String(), EventDetailsCodec, false, "eventDetails"))
            add(FieldDescriptor(ErrorCodeAccessor(companion), "error_code", 9, FieldDescriptor.Type.Primitive.String(), ErrorCodeCodec, false, "errorCode"))
            add(FieldDescriptor(ErrorStringAccessor(companion), "error_string", 10, FieldDescriptor.Type.Primitive.String(), ErrorStringCodec, false, "errorString"))
            add(FieldDescriptor(LinkWorkflowSessionIdAccessor(companion), "link_workflow_session_id", 11, FieldDescriptor.Type.Primitive.String(), LinkWorkflowSessionIdCodec, false, "linkWorkflowSessionId"))
            // Field 12 is the single Bool entry. Fields 2 to 11, 13 to 19, 22 and 23 are all
            // declared as String primitives.
            add(FieldDescriptor(IsMatchedItemSelectedAccessor(companion), "is_matched_item_selected", 12, FieldDescriptor.Type.Primitive.Bool(), IsMatchedItemSelectedCodec, false, "isMatchedItemSelected"))
            add(FieldDescriptor(InstitutionIdAccessor(companion), "institution_id", 13, FieldDescriptor.Type.Primitive.String(), InstitutionIdCodec, false, "institutionId"))
            add(FieldDescriptor(InstitutionTypeAccessor(companion), "institution_type", 14, FieldDescriptor.Type.Primitive.String(), InstitutionTypeCodec, false, "institutionType"))
            add(FieldDescriptor(InstitutionNameAccessor(companion), "institution_name", 15, FieldDescriptor.Type.Primitive.String(), InstitutionNameCodec, false, "institutionName"))
            add(FieldDescriptor(InstitutionSearchQueryLogAccessor(companion), "institution_search_query_log", 16, FieldDescriptor.Type.Primitive.String(), InstitutionSearchQueryLogCodec, false, "institutionSearchQueryLog"))
            add(FieldDescriptor(InstitutionSearchQueryAccessor(companion), "institution_search_query", 17, FieldDescriptor.Type.Primitive.String(), InstitutionSearchQueryCodec, false, "institutionSearchQuery"))
            add(FieldDescriptor(ClientIdAccessor(companion), "client_id", 18, FieldDescriptor.Type.Primitive.String(), ClientIdCodec, false, "clientId"))
            add(FieldDescriptor(PlaidClientNameAccessor(companion), "plaid_client_name", 19, FieldDescriptor.Type.Primitive.String(), PlaidClientNameCodec, false, "plaidClientName"))
            // Numbering jumps from 19 straight to 22, so no entry in this list covers field
            // numbers 20 or 21. Entries are still added in ascending field-number order.
            add(FieldDescriptor(PubKeyAccessor(companion), "pub_key", 22, FieldDescriptor.Type.Primitive.String(), PubKeyCodec, false, "pubKey"))
            add(FieldDescriptor(TokenAccessor(companion), "token", 23, FieldDescriptor.Type.Primitive.String(), TokenCodec, false, "token"))
            // Fields 24 and 25 are the only Int64 entries, so both account counts are described as
            // 64-bit integers rather than strings.
            add(FieldDescriptor(NumSelectableAccountsAccessor(companion), "num_selectable_accounts", 24, FieldDescriptor.Type.Primitive.Int64(), NumSelectableAccountsCodec, false, "numSelectableAccounts"))
            add(FieldDescriptor(NumSelectedAccountsAccessor(companion), "num_selected_accounts", 25, FieldDescriptor.Type.Primitive.Int64(), NumSelectedAccountsCodec, false, "numSelectedAccounts"))
        }
        // Combines the message's KClass, the same companion read above and the list, which apply
        // has fully populated with all 23 descriptors before this constructor runs.
        return MessageDescriptor(LinkAnalyticsEvents::class, companion, fields)
    }
}
