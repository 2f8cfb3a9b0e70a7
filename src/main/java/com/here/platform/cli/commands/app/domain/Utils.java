/*
 * Builds the output of a batched add or delete that stopped early, listing every domain of the
 * batches sent before the failure with status 204 and appending the failure entry.
 */
package com.here.platform.cli.commands.app.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsonorg.JsonOrgModule;

import org.json.JSONArray;

public class Utils {
    /**
     * errorIndex is the number of leading batches that succeeded; an empty errorStr means full
     * success, and no list is built.
     */
    static String formatResponse(String errorStr, java.util.List<java.util.List<String>> partitionedDomains, int errorIndex, String successResponse) {
        if (errorStr.isEmpty()) {
            return successResponse;
        }

        JSONArray trustedDomains = new JSONArray();
        int SUCCESS = 204;
        for(int i=0; i<errorIndex; i++) {
            java.util.List<String> domains = partitionedDomains.get(i);
            for (String aTrustedDomain : domains) {
                trustedDomains.put(new TrustedDomain(aTrustedDomain, SUCCESS));
            }
        }

        String response = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper().registerModule(new JsonOrgModule());
            String trustedDomainStr = objectMapper.writeValueAsString(trustedDomains);
            // Drops the closing bracket of the serialized array so the error entry can be placed
            // inside it through ",%s]".
            trustedDomainStr = trustedDomainStr.substring(0, trustedDomainStr.length() - 1);

            if (trustedDomains.length() == 0) {
                // When the first batch failed, the array holds only the error entry.
                response = String.format("{\"trustedDomains\":[%s]}", errorStr);
            } else {
                response = String.format("{\"trustedDomains\":%s,%s]}", trustedDomainStr, errorStr);
            }
        } catch (JsonProcessingException e) {
            // On a serialization error the trace is printed and null is returned.
            e.printStackTrace();
        }

        return response;
    }

    /**
     * One result row; Jackson reads it through the getters trustedDomain and status.
     */
    static class TrustedDomain {

        String trustedDomain;
        int status;

        public TrustedDomain(String trustedDomain, int status) {
            this.trustedDomain = trustedDomain;
            this.status = status;
        }

        public String getTrustedDomain() {
            return trustedDomain;
        }

        public int getStatus() {
            return status;
        }
    }
}
