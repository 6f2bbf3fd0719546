// Stand-in for the ixrerex document-scanning SDK MetaInfo (not served): key/value facts of a scan.
package com.ixrerex.analytics;

import java.util.HashMap;

public class MetaInfo extends HashMap<String, String> {
}
