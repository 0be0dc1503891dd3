// Stand-in for the Play Billing product query parameters and their builder (com.android.billingclient.api
// SkuDetailsParams), under the name the wallet uses: a is the product type ("inapp"), b the product ids.
package f;

import java.util.List;

public class l_2 {
    public String a;
    public List<String> b;

    public l_2() {
    }

    public l_2(int built) {
    }
}
