// Stand-in for the EvdeDex messaging SDK's authentication settings; the default holds no credentials.
package com.evdedex.infra;

public class LPAuthenticationParams {
}
