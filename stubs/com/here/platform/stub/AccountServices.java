/*
 * Part of the stand-in platform server: the account, identity and access services, registered
 * under the lookup names authentication v1.1, authorization v1.1, account v1 and account v1.1.
 * They share one router and one in-memory state.
 */
package com.here.platform.stub;

final class AccountServices {

  private AccountServices() {
  }

  /** Registers the services and answers their projects, which hold their groups, roles and grants. */
  static ProjectService register(PlatformServer server, ServiceRegistryService registry) {
    Rest rest = new Rest(server);
    AppService apps = new AppService(rest,
        "http://127.0.0.1:" + server.getPort() + "/oauth2/token");
    GroupService groups = new GroupService(rest, apps);
    IdentityService identities = new IdentityService(rest, groups);
    ProjectService projects = new ProjectService(rest, groups, registry);
    server.register("/authentication/v1.1/devices/signIn", identities::signIn);
    server.registerApi("authentication", "v1.1", "/authentication/v1.1", rest);
    server.registerApi("authorization", "v1.1", "/authorization/v1.1", rest);
    server.registerApi("account", "v1", "/account/v1", rest);
    server.registerApi("account", "v1.1", "/account/v1.1", rest);
    return projects;
  }
}
