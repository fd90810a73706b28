// Stand-in for the host application's SafetySettingsLookupService: only what the G5 bundle uses.
package com.ur.safety;

public class SafetySettingsLookupService {

}
