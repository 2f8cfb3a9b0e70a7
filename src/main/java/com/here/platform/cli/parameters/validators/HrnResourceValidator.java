package com.here.platform.cli.parameters.validators;

import com.here.hrn.HRN;
import com.here.platform.cli.enums.PrincipalEnum;

import java.util.Set;

/** Common HRN resource validations for resource principals. */
public final class HrnResourceValidator {
  public static final String UNEXPECTED_HRN_ENTITY_TEMPLATE =
      "Unexpected HRN entity type for requested resource : %s";
  private static final String HRN_RESOURCE_DELIMITER = "/";

  /**
   * Validates the principal type of the HRN resource. Throws a RuntimeException if validation
   * failed.
   *
   * @param resourceHrn resource HRN.
   * @param validPrincipals principal types that are accepted.
   * @throws RuntimeException if the principal type is not accepted.
   */
  public static void validateHrnResource(HRN resourceHrn, Set<PrincipalEnum> validPrincipals)
      throws RuntimeException {
    // Only the segment before the first '/' of the resource decides the principal type, so "x/y/z"
    // yields "x". A resource without '/' is used whole.
    String resource = resourceHrn.resource().split(HRN_RESOURCE_DELIMITER)[0];
    PrincipalEnum principal = PrincipalEnum.fromValue(resource);
    if (!validPrincipals.contains(principal)) {
      // Thrown as a plain RuntimeException rather than a ParameterException. The message includes
      // the full HRN.
      throw new RuntimeException(
          String.format(UNEXPECTED_HRN_ENTITY_TEMPLATE, resourceHrn));
    }
  }

  /**
   * Checks whether the HRN resource belongs to the given principal type.
   *
   * @param resourceHrn resource HRN.
   * @param validPrincipal expected principal type.
   * @return true if the principal type of the resource matches.
   */
  public static boolean validateHrnResource(HRN resourceHrn, PrincipalEnum validPrincipal) {
    // Same first-segment rule as above, but a mismatch is reported through the return value
    // instead of an exception.
    String resource = resourceHrn.resource().split(HRN_RESOURCE_DELIMITER)[0];
    return PrincipalEnum.fromValue(resource) == validPrincipal;
  }
}
