/*
 * Inflates activity_premium and splits it into four sub-bindings, one per group: loading,
 * connection problem, regular prices and discounted prices. The outer constructor first finds each
 * group's root by id, then hands it to a nested constructor that searches only beneath that root.
 * Because each search is limited to one group, Premium and Discount can both resolve ids such as
 * yearPrice, terms and headerImage and still get their own views. Callers reach a group's views
 * through its field and the group itself through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralbedex.vpn.hotspot.unlimited.R;

/**
 * View binding of layout/activity_premium.xml: its root and the views the code uses.
 */
public final class ActivityPremiumBinding {
    private final View root;
    public final View backButton;
    /**
     * Loading holds nothing but its group root.
     */
    public final Loading loadingLayout;
    public final InternetProblem internetProblemLayout;
    public final Premium premiumLayout;
    public final Discount discountLayout;

    private ActivityPremiumBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.buyIvBack);
        // Every group id must exist in activity_premium: a missing one gives a null root, and the
        // nested constructors that search under it then throw NullPointerException. Loading only
        // stores its root, so it does not fail this way.
        loadingLayout = new Loading(root.findViewById(R.id.loadingLayout));
        internetProblemLayout = new InternetProblem(root.findViewById(R.id.internetProblemLayout));
        premiumLayout = new Premium(root.findViewById(R.id.premiumLayout));
        discountLayout = new Discount(root.findViewById(R.id.discountLayout));
    }

    public View getRoot() {
        return root;
    }

    public static ActivityPremiumBinding inflate(LayoutInflater inflater) {
        return new ActivityPremiumBinding(inflater.inflate(R.layout.activity_premium, null, false));
    }

    public static final class Loading {
        private final View root;

        Loading(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }

    public static final class InternetProblem {
        private final View root;
        /**
         * Found under the connection-problem group only.
         */
        public final View repeatButton;

        InternetProblem(View root) {
            this.root = root;
            repeatButton = root.findViewById(R.id.internetProblemBtnRepeat);
        }

        public View getRoot() {
            return root;
        }
    }

    public static final class Premium {
        private final View root;
        public final TextView yearPrice;
        public final TextView monthPrice;
        public final TextView weekPrice;
        public final TextView terms;
        public final View yearCard;
        public final View monthCard;
        public final View weekCard;
        public final View cancelSubscriptionButton;
        public final View headerImage;

        Premium(View root) {
            this.root = root;
            // findViewById searches this group's subtree, so this is the regular-price view even
            // though Discount looks up the same id.
            yearPrice = root.findViewById(R.id.yearPrice);
            monthPrice = root.findViewById(R.id.monthPrice);
            weekPrice = root.findViewById(R.id.weekPrice);
            terms = root.findViewById(R.id.terms);
            // The cards' ids differ from Discount's WithDiscount cards, so each group has its own
            // buy targets.
            yearCard = root.findViewById(R.id.buyCvYearStartBuy);
            monthCard = root.findViewById(R.id.buyCvMonthStartBuy);
            weekCard = root.findViewById(R.id.buyCvWeekStartBuy);
            cancelSubscriptionButton = root.findViewById(R.id.buyBtnCancelSub);
            headerImage = root.findViewById(R.id.headerImage);
        }

        public View getRoot() {
            return root;
        }
    }

    public static final class Discount {
        private final View root;
        public final TextView yearDiscountPrice;
        public final TextView monthDiscountPrice;
        public final TextView weekDiscountPrice;
        public final TextView yearPrice;
        public final TextView monthPrice;
        public final TextView weekPrice;
        public final TextView terms;
        public final View yearCard;
        public final View monthCard;
        public final View weekCard;
        public final View cancelSubscriptionButton;
        public final View headerImage;
        public final View monthImage;
        public final View weekImage;
        public final View yearImage;
        public final View saleImage;
        public final View footerImage;

        Discount(View root) {
            this.root = root;
            yearDiscountPrice = root.findViewById(R.id.yearDiscountPrice);
            monthDiscountPrice = root.findViewById(R.id.monthDiscountPrice);
            weekDiscountPrice = root.findViewById(R.id.weekDiscountPrice);
            // These share ids with Premium's price fields but resolve to the copies inside the
            // discount group. The discounted price views above are separate.
            yearPrice = root.findViewById(R.id.yearPrice);
            monthPrice = root.findViewById(R.id.monthPrice);
            weekPrice = root.findViewById(R.id.weekPrice);
            terms = root.findViewById(R.id.terms);
            yearCard = root.findViewById(R.id.buyCvYearStartBuyWithDiscount);
            monthCard = root.findViewById(R.id.buyCvMonthStartBuyWithDiscount);
            weekCard = root.findViewById(R.id.buyCvWeekStartBuyWithDiscount);
            // The cancel button has its own id here. headerImage and terms reuse Premium's ids.
            cancelSubscriptionButton = root.findViewById(R.id.buyBtnCancelSubDis);
            headerImage = root.findViewById(R.id.headerImage);
            monthImage = root.findViewById(R.id.monthImage);
            weekImage = root.findViewById(R.id.weekImage);
            yearImage = root.findViewById(R.id.yearImage);
            saleImage = root.findViewById(R.id.saleImage);
            footerImage = root.findViewById(R.id.footerImage);
        }

        public View getRoot() {
            return root;
        }
    }
}
