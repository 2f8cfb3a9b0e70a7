/*
 * Looks up a MemberType for the option text through MemberType.getEnumByValue and returns its
 * result unchanged.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.here.platform.cli.commands.group.member.MemberType;

public class MemberTypeConverter implements IStringConverter<MemberType> {
  @Override
  public MemberType convert(String value) {
    return MemberType.getEnumByValue(value);
  }
}
