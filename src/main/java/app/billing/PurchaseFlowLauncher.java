package app.billing;

import app.util.AssetLoader;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import c.a.a.a.m;
import c.a.a.a.v;
import c.b.b.b.h.g.q;
import c.b.b.b.h.g.s;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import nl.syvodex.game.studio.sicario.billing.BillingActivity;

/**
 * On SKU details, starts the purchase of the first SKU, or shows a toast when none came back or
 * the query failed.
 */
public final class PurchaseFlowLauncher implements c.a.a.a.j {
    public final BillingActivity activity;

    public PurchaseFlowLauncher(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override
    public final void a(c.a.a.a.f billingResult, List list) {
        BillingActivity activity2 = this.activity;
        Objects.requireNonNull(activity2);
        String message;
        // A non-zero code goes straight to the error toast with the result's message.
        if (billingResult.a == 0) {
            if (list != null && list.size() > 0) {
                // Only the first SKU is bought; further entries are ignored.
                SkuDetails skuDetails = (SkuDetails) list.get(0);

                // Build the flow parameters for the first SKU
                ArrayList skuDetailsList = new ArrayList<>();
                skuDetailsList.add(skuDetails);
                boolean hasDetails = !skuDetailsList.isEmpty();
                if (!hasDetails) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                if (!hasDetails) {
                    throw null;
                }
                if (skuDetailsList.contains(null)) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
                // With one SKU these type and package checks are skipped; with several, all must
                // share type and package unless one is play_pass_subs.
                if (skuDetailsList.size() > 1) {
                    SkuDetails firstDetails = (SkuDetails) skuDetailsList.get(0);
                    String firstType = firstDetails.a();
                    int typeCount = skuDetailsList.size();
                    for (int index = 0; index < typeCount; index++) {
                        SkuDetails other = (SkuDetails) skuDetailsList.get(index);
                        if (!firstType.equals("play_pass_subs") && !other.a().equals("play_pass_subs")
                                && !firstType.equals(other.a())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String firstPackage = firstDetails.b();
                    int packageCount = skuDetailsList.size();
                    for (int index = 0; index < packageCount; index++) {
                        SkuDetails other = (SkuDetails) skuDetailsList.get(index);
                        if (!firstType.equals("play_pass_subs") && !other.a().equals("play_pass_subs")
                                && !firstPackage.equals(other.b())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                c.a.a.a.e flowParams = new c.a.a.a.e();
                // Flag a is true when the first SKU has a non-empty package name; it later counts
                // as an extra parameter.
                flowParams.a = hasDetails && !((SkuDetails) skuDetailsList.get(0)).b().isEmpty();
                flowParams.b = null;
                flowParams.c = null;
                // No old purchase token or external transaction id is supplied here, so the
                // conflict check never throws.
                int hasOldSku = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                boolean hasExternalId = !TextUtils.isEmpty(null);
                if (hasOldSku != 0 && hasExternalId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                c.a.a.a.e.b_2 updateParams = new c.a.a.a.e.b_2();
                updateParams.a = null;
                // Proration mode 0 means none; it is only written to the bundle when non-zero.
                updateParams.b = 0;
                flowParams.d = updateParams;
                flowParams.f = new ArrayList<>(skuDetailsList);
                flowParams.g = false;
                c.b.b.b.h.g.h emptyList = s.m;
                flowParams.e = c.b.b.b.h.g.b_2.n;

                // Launch the billing flow on the client
                c.a.a.a.c_2 client = (c.a.a.a.c_2) activity2.billingClient;
                c.a.a.a.f result;
                // If client.a() is false the launch is skipped and result v.l is reported.
                if (client.a()) {
                    ArrayList skuList = new ArrayList<>();
                    skuList.addAll(flowParams.f);
                    s productParamsList = flowParams.e;
                    Iterator skuIterator = skuList.iterator();
                    SkuDetails firstSku = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                    q productIterator = (q) productParamsList.iterator();
                    c.a.a.a.e.a_2 firstProduct = (c.a.a.a.e.a_2) (productIterator.hasNext() ? productIterator.next() : null);
                    if (firstSku == null) {
                        Objects.requireNonNull(firstProduct);
                        throw null;
                    }
                    // optString gives an empty id if productId is absent; the flow still proceeds
                    // with it.
                    String skuId = firstSku.b.optString("productId");
                    String skuType = firstSku.a();
                    // Subscriptions need client.h support, otherwise v.n is reported without
                    // launching.
                    if (skuType.equals("subs") && !client.h) {
                        c.b.b.b.h.g.i.f("BillingClient", "Current client doesn't support subscriptions.");
                        result = v.n;
                    } else if ((flowParams.b == null && flowParams.c == null && flowParams.d.b == 0 && !flowParams.a && !flowParams.g ? 0 : 1) != 0 && !client.j) {
                        c.b.b.b.h.g.i.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                        result = v.h;
                    } else if (skuList.size() > 1 && !client.o) {
                        c.b.b.b.h.g.i.f("BillingClient", "Current client doesn't support multi-item purchases.");
                        result = v.o;
                    } else {
                        // With product params present client.p is required; here the list is
                        // empty, so this branch is taken.
                        if (productParamsList.isEmpty() || client.p) {
                            Activity activity;
                            Callable callable;
                            // With client.j the full bundle request is built; without it the
                            // simpler request m is used.
                            if (client.j) {
                                boolean pendingSupported = client.k;
                                boolean pendingEnabled = client.q;
                                boolean alternativeBillingEnabled = client.r;
                                String libraryVersion = client.b;
                                int logLevel = c.b.b.b.h.g.i.a;
                                // The bundle carries only keys whose values are set, so the
                                // receiver can tell absent from empty.
                                Bundle bundle = new Bundle();
                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                int prorationMode = flowParams.d.b;
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode);
                                }
                                if (!TextUtils.isEmpty(flowParams.b)) {
                                    bundle.putString("accountId", flowParams.b);
                                }
                                if (!TextUtils.isEmpty(flowParams.c)) {
                                    bundle.putString("obfuscatedProfileId", flowParams.c);
                                }
                                if (flowParams.g) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty(flowParams.d.a)) {
                                    bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("originalExternalTransactionId", null);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }
                                // Pending purchases are announced only when both k and q are
                                // enabled on the client.
                                if (pendingSupported && pendingEnabled) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }
                                if (alternativeBillingEnabled) {
                                    bundle.putBoolean("enableAlternativeBilling", true);
                                }
                                ArrayList<String> additionalSkus;
                                ArrayList<String> additionalSkuTypes;
                                // Per-SKU lists stay aligned by index; each SKU adds one entry,
                                // empty if its field is missing.
                                if (!skuList.isEmpty()) {
                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;
                                    int hasOfferType = 0;
                                    boolean hasDocId = false;
                                    for (SkuDetails sku : (ArrayList<SkuDetails>) skuList) {
                                        if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                            detailsTokens.add(sku.b.optString("skuDetailsToken"));
                                        }
                                        String offerIdToken = sku.b.optString("offerIdToken");
                                        // Falls back to the snake_case key when offerIdToken is
                                        // missing.
                                        if (offerIdToken.isEmpty()) {
                                            offerIdToken = sku.b.optString("offer_id_token");
                                        }
                                        String offerId = sku.b.optString("offer_id");
                                        int offerType = sku.b.optInt("offer_type");
                                        String serializedDocId = sku.b.optString("serializedDocid");
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(Integer.valueOf(offerType));
                                        hasOfferType |= offerType != 0 ? 1 : 0;
                                        hasDocId |= !TextUtils.isEmpty(serializedDocId);
                                        serializedDocIds.add(serializedDocId);
                                    }
                                    activity = activity2;
                                    // Each list is sent only if at least one SKU had a value for
                                    // it.
                                    if (!detailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                    }
                                    if (hasOfferIdToken) {
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (hasOfferId) {
                                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferType != 0) {
                                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    if (hasDocId) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    // The first SKU travels as the main id, so only SKUs from
                                    // index 1 on become additionalSkus. Example: three SKUs give
                                    // two additional entries.
                                    if (skuList.size() > 1) {
                                        additionalSkus = new ArrayList<>(skuList.size() - 1);
                                        additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                                        for (int index = 1; index < skuList.size(); index++) {
                                            additionalSkus.add(((SkuDetails) skuList.get(index)).b.optString("productId"));
                                            additionalSkuTypes.add(((SkuDetails) skuList.get(index)).a());
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                } else {
                                    activity = activity2;
                                    additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                    additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    if (productParamsList.size() > 0) {
                                        Objects.requireNonNull((c.a.a.a.e.a_2) productParamsList.get(0));
                                        throw null;
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    if (!detailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                    }
                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                }
                                // Offer id tokens need client.m support; otherwise v.p is reported
                                // and nothing launches.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                                    result = v.p;
                                    client.f(result);
                                    return;
                                }
                                int hasPackageName;
                                // A package name raises the chosen request version below.
                                if (!TextUtils.isEmpty(firstSku.b())) {
                                    bundle.putString("skuPackageName", firstSku.b());
                                    hasPackageName = 1;
                                } else {
                                    if (firstProduct != null) {
                                        throw null;
                                    }
                                    hasPackageName = 0;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // The PROXY_PACKAGE extra of the launching intent is forwarded,
                                // with its installed version or "package not found".
                                Intent launchIntent = activity.getIntent();
                                if (launchIntent == null) {
                                    c.b.b.b.h.g.i.f("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(launchIntent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = launchIntent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", proxyPackage);
                                    try {
                                        bundle.putString("proxyPackageVersion",
                                                client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException exception) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // Version choice in order: 17 with product params and p, 15 with n
                                // and a package name, 9 with k, otherwise 6.
                                int apiVersion = client.p && !productParamsList.isEmpty() ? 17 : client.n && hasPackageName != 0 ? 15 : client.k ? 9 : 6;
                                callable = new c.a.a.a.l(client, apiVersion, skuId, skuType, flowParams, bundle);
                            } else {
                                activity = activity2;
                                callable = new m(client, skuId, skuType);
                            }
                            // The request runs in the background and is waited on for at most 5000
                            // ms.
                            Future future = client.i(callable, 5000L, null, client.c_4);
                            try {
                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = c.b.b.b.h.g.i.a(response, "BillingClient");
                                String debugMessage = c.b.b.b.h.g.i.d(response, "BillingClient");
                                // A non-zero response code is reported as-is with its debug
                                // message, and no purchase screen opens.
                                if (responseCode != 0) {
                                    c.b.b.b.h.g.i.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    c.a.a.a.f errorResult = new c.a.a.a.f();
                                    errorResult.a = responseCode;
                                    errorResult.b = debugMessage;
                                    client.f(errorResult);
                                    return;
                                }
                                Activity targetActivity;
                                // The purchase screen is opened through ProxyBillingActivity with
                                // the returned BUY_INTENT.
                                Intent proxyIntent = new Intent(targetActivity = activity, ProxyBillingActivity.class);
                                proxyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                targetActivity.startActivity(proxyIntent);
                            } catch (TimeoutException | CancellationException exception) {
                                c.b.b.b.h.g.i.g("BillingClient",
                                        "Time out while launching billing flow. Try to reconnect", exception);
                                result = v.m;
                                client.f(result);
                                return;
                            } catch (Exception exception) {
                                c.b.b.b.h.g.i.g("BillingClient",
                                        "Exception while launching billing flow. Try to reconnect", exception);
                                result = v.l;
                                client.f(result);
                                return;
                            }
                            c.a.a.a.f okResult = v.k;
                            return;
                        }
                        c.b.b.b.h.g.i.f("BillingClient",
                                "Current client doesn't support purchases with ProductDetails.");
                        result = v.q;
                    }
                    client.f(result);
                    return;
                }
                result = v.l;
                client.f(result);
                return;
            }
            // With an empty list the user sees the unknown-item text followed by the product name.
            message = AssetLoader.getString("inv_menu_purchase_item_unknown", activity2.getResources()) + ": sicariosfullversion";
        } else {
            message = activity2.errorMessage(99) + billingResult.b;
        }
        // Duration 0 is passed to showToast.
        activity2.showToast(message, 0);
    }
}
