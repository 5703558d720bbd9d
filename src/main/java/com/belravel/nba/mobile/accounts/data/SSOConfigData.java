/*
 * Parses the sign-in configuration tree into four lookups: promos by id, workflows by type, auth
 * accounts by type name, and personalization sets in document order. The constructor does all the
 * reading, one pass per element kind, and afterwards the object is only queried. Each getter falls
 * back to a fresh empty object when nothing matches, so callers can read fields without null
 * checks, though changes made to such a fallback are not kept.
 */
package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The sign-in configuration the account server hands out (GET {@code config}):
 * <pre>
 * &lt;SSOConfig&gt;
 *   &lt;Promo id="feature id" pageTitle="" imageUrl="" forgotPasswordUrl=""&gt;
 *     &lt;Description&gt;..&lt;/Description&gt; &lt;Extra key=".." [type="boolean"]&gt;..&lt;/Extra&gt;
 *     &lt;Button type="SPORTSALLIANCE_LOGIN" label="" backgroundColor="" textColor="" borderColor="" logoUrl=""/&gt;
 *   &lt;/Promo&gt;
 *   &lt;Workflow type="SPORTSALLIANCE_REGISTER"&gt;
 *     &lt;Step name="register" title=""&gt;&lt;Description/&gt;&lt;Extra/&gt;&lt;Button name="create" label=""/&gt;&lt;/Step&gt;
 *   &lt;/Workflow&gt;
 *   &lt;AuthAccount type="SPORTSALLIANCE"&gt;&lt;Permission&gt;email&lt;/Permission&gt;&lt;/AuthAccount&gt;
 *   &lt;Personalization id="Onboarding"&gt;&lt;Slide name="" next="" title=""/&gt;&lt;/Personalization&gt;
 * &lt;/SSOConfig&gt;
 * </pre>
 * Lookups never give null objects: an unknown id gives an empty one.
 */
public class SSOConfigData {

    public enum WorkflowType {
        SPORTSALLIANCE_LOGIN, SPORTSALLIANCE_REGISTER, FACEBOOK_SPORTSALLIANCE, UNKNOWN;

        /**
         * Matching is exact and case-sensitive: "SPORTSALLIANCE_LOGIN" gives that constant, while
         * "sportsalliance_login" or any name not declared here gives UNKNOWN instead of throwing.
         */
        static WorkflowType fromString(String value) {
            try {
                return valueOf(value);
            } catch (IllegalArgumentException e) {
                return UNKNOWN;
            }
        }
    }

    /**
     * The workflow classes are Serializable so a Workflow can travel as an Intent extra, which the
     * registration screen reads back with getSerializableExtra; PromoConfig and AuthButton are not
     * Serializable.
     */
    public static class WorkflowButton implements Serializable {
        public String label;
    }

    public static class WorkflowStepConfig implements Serializable {
        public String title;
        public String description;
        /**
         * Each value is a String, or a Boolean when its Extra was marked type="boolean", so
         * readers must cast to match.
         */
        public HashMap<String, Object> extraData = new HashMap<>();
        public HashMap<String, WorkflowButton> buttons = new HashMap<>();
    }

    public static class Workflow implements Serializable {
        public WorkflowType type;
        /**
         * Keyed by each Step's name attribute; the enclosing constructor fills this map directly,
         * since a nested class's private field is reachable from its outer class.
         */
        private final HashMap<String, WorkflowStepConfig> steps = new HashMap<>();

        public Workflow(WorkflowType type) {
            this.type = type;
        }

        /** The step with that name ("login", "register"), or null. */
        public WorkflowStepConfig getStepConfig(String name) {
            return steps.get(name);
        }
    }

    public static class AuthButton {
        public WorkflowType type;
        public String backgroundColor, borderColor, textColor, label, logoUrl;
    }

    public static class PromoConfig {
        /**
         * These empty-string defaults only last in the fallback objects from getPromoConfig;
         * parsing overwrites each field with whatever the attribute or child lookup returns.
         */
        public String imageUrl = "", description = "", pageTitle = "", forgotPasswordUrl = "";
        public HashMap<String, Object> extraData = new HashMap<>();
        public List<AuthButton> buttons = new ArrayList<>();
    }

    public static class AuthAccount {
        public List<String> permissions = new ArrayList<>();
    }

    private final HashMap<String, PromoConfig> promos = new HashMap<>();
    private final HashMap<WorkflowType, Workflow> workflows = new HashMap<>();
    private final HashMap<String, AuthAccount> authAccounts = new HashMap<>();
    private final List<Personalization> personalizations = new ArrayList<>();

    public SSOConfigData(Node root) {
        // A null root leaves every map and list empty, so each getter returns its empty fallback.
        if (root == null) {
            return;
        }
        for (Node p : root.getChildrenWithName("Promo")) {
            PromoConfig promo = new PromoConfig();
            promo.imageUrl = p.getAttributeWithName("imageUrl");
            promo.pageTitle = p.getAttributeWithName("pageTitle");
            promo.forgotPasswordUrl = p.getAttributeWithName("forgotPasswordUrl");
            promo.description = p.getTextForChild("Description");
            readExtras(p, promo.extraData);
            for (Node b : p.getChildrenWithName("Button")) {
                AuthButton button = new AuthButton();
                button.type = WorkflowType.fromString(b.getAttributeWithName("type"));
                button.label = b.getAttributeWithName("label");
                button.backgroundColor = b.getAttributeWithName("backgroundColor");
                button.borderColor = b.getAttributeWithName("borderColor");
                button.textColor = b.getAttributeWithName("textColor");
                button.logoUrl = b.getAttributeWithName("logoUrl");
                promo.buttons.add(button);
            }
            // A promo is stored under its id only once fully built; a second Promo with the same
            // id replaces the first.
            promos.put(p.getAttributeWithName("id"), promo);
        }
        for (Node w : root.getChildrenWithName("Workflow")) {
            // Workflows are keyed by their parsed type, so two with unrecognized types both land
            // on UNKNOWN and the later one wins, as it does for a repeated known type.
            Workflow workflow = new Workflow(WorkflowType.fromString(w.getAttributeWithName("type")));
            for (Node s : w.getChildrenWithName("Step")) {
                WorkflowStepConfig step = new WorkflowStepConfig();
                step.title = s.getAttributeWithName("title");
                step.description = s.getTextForChild("Description");
                readExtras(s, step.extraData);
                for (Node b : s.getChildrenWithName("Button")) {
                    WorkflowButton button = new WorkflowButton();
                    button.label = b.getAttributeWithName("label");
                    // Step buttons are keyed by their name attribute, e.g. "create", unlike promo
                    // buttons, which are kept as an ordered list.
                    step.buttons.put(b.getAttributeWithName("name"), button);
                }
                workflow.steps.put(s.getAttributeWithName("name"), step);
            }
            workflows.put(workflow.type, workflow);
        }
        for (Node a : root.getChildrenWithName("AuthAccount")) {
            AuthAccount account = new AuthAccount();
            for (Node permission : a.getChildrenWithName("Permission")) {
                account.permissions.add(permission.getText());
            }
            // Accounts are keyed by the raw type attribute string, not an enum, so getAuthAccount
            // finds one only when the attribute equals AuthenticationType's toString text exactly.
            authAccounts.put(a.getAttributeWithName("type"), account);
        }
        for (Node p : root.getChildrenWithName("Personalization")) {
            personalizations.add(new Personalization(p));
        }
    }

    /** Extras are Strings, or Booleans when marked type="boolean". */
    private static void readExtras(Node parent, HashMap<String, Object> into) {
        for (Node extra : parent.getChildrenWithName("Extra")) {
            String value = extra.getText();
            // A value marked boolean is trimmed and parsed case-insensitively: " True " gives
            // Boolean.TRUE, while "yes" or "1" gives Boolean.FALSE; unmarked values are stored
            // untrimmed as Strings.
            into.put(extra.getAttributeWithName("key"),
                    "boolean".equals(extra.getAttributeWithName("type")) ? Boolean.parseBoolean(value.trim()) : value);
        }
    }

    public PromoConfig getPromoConfig(String featureId) {
        // A null feature id is looked up under the empty-string key rather than under null.
        PromoConfig promo = promos.get(featureId == null ? "" : featureId);
        return promo != null ? promo : new PromoConfig();
    }

    public Workflow getWorkflow(WorkflowType type) {
        Workflow workflow = workflows.get(type);
        // A missing workflow comes back with the requested type but no steps, so getStepConfig on
        // it returns null.
        return workflow != null ? workflow : new Workflow(type);
    }

    public AuthAccount getAuthAccount(AuthenticationType type) {
        // String.valueOf turns a null type into "null", which matches only an AuthAccount whose
        // type attribute is literally "null".
        AuthAccount account = authAccounts.get(String.valueOf(type));
        return account != null ? account : new AuthAccount();
    }

    public List<Personalization> getPersonalizations() {
        // Returns the internal list itself, so a caller that changes it changes this config's
        // list.
        return personalizations;
    }
}
