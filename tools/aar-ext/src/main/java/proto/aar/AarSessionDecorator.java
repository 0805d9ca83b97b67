package proto.aar;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import javax.inject.Named;
import javax.inject.Singleton;
import org.apache.maven.project.MavenProject;
import org.apache.maven.project.RepositorySessionDecorator;
import org.eclipse.aether.DefaultRepositorySystemSession;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.ArtifactProperties;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.collection.DependencyGraphTransformationContext;
import org.eclipse.aether.collection.DependencyGraphTransformer;
import org.eclipse.aether.graph.DependencyNode;
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer;
import org.eclipse.aether.util.graph.transformer.ConflictResolver;
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner;
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver;
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector;
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector;

/**
 * Makes Maven resolve Android (AAR) dependency graphs the way Gradle does, for projects whose
 * pom sets the property {@code aar.resolution=gradle}:
 * <ol>
 * <li>a dependency declared without {@code <type>aar</type>} whose POM says {@code <packaging>aar</packaging>}
 *     (Material, ConstraintLayout and all Kotlin-multiplatform androidx "-android" POMs do this) is
 *     turned into type aar, so Maven fetches the .aar instead of failing on a missing .jar;</li>
 * <li>version conflicts are won by the highest version (Gradle's rule) instead of the nearest, and
 *     conflicting exact ranges such as [2.6.1] vs [2.6.2] no longer fail the build.</li>
 * </ol>
 * dependencyManagement still overrides both.
 */
@Named("aar-gradle-like")
@Singleton
public class AarSessionDecorator implements RepositorySessionDecorator {

  @Override
  public RepositorySystemSession decorate(MavenProject project, RepositorySystemSession session) {
    if (!"gradle".equals(project.getProperties().getProperty("aar.resolution"))) return null;
    DefaultRepositorySystemSession s = new DefaultRepositorySystemSession(session);
    s.setDependencyGraphTransformer(new ChainedDependencyGraphTransformer(
        new AarTypeFixer(session),
        new ConflictResolver(new HighestVersionSelector(), new JavaScopeSelector(),
            new SimpleOptionalitySelector(), new JavaScopeDeriver()),
        new JavaDependencyContextRefiner()));
    return s;
  }

  /** Rewrites jar-typed nodes whose POM has packaging aar into aar-typed nodes. */
  static final class AarTypeFixer implements DependencyGraphTransformer {
    private static final Pattern AAR = Pattern.compile("<packaging>\\s*aar\\s*</packaging>");
    private static final Map<String, Boolean> CACHE = new ConcurrentHashMap<>();
    private final RepositorySystemSession session;

    AarTypeFixer(RepositorySystemSession session) { this.session = session; }

    @Override
    public DependencyNode transformGraph(DependencyNode root, DependencyGraphTransformationContext ctx) {
      visit(root, Collections.newSetFromMap(new IdentityHashMap<>()));
      return root;
    }

    private void visit(DependencyNode node, Set<DependencyNode> seen) {
      if (!seen.add(node)) return;
      Artifact a = node.getArtifact();
      if (a != null && "jar".equals(a.getExtension()) && a.getClassifier().isEmpty() && isAar(a)) {
        Map<String, String> props = new HashMap<>(a.getProperties());
        props.put(ArtifactProperties.TYPE, "aar");
        node.setArtifact(new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "aar", a.getVersion(), props, (File) null));
      }
      for (DependencyNode c : node.getChildren()) visit(c, seen);
    }

    private boolean isAar(Artifact a) {
      String g = a.getGroupId();
      if (!(g.startsWith("androidx.") || g.startsWith("com.google.android") || g.startsWith("com.google.dagger"))) return false;
      return CACHE.computeIfAbsent(g + ":" + a.getArtifactId() + ":" + a.getVersion(), k -> {
        Artifact pom = new DefaultArtifact(g, a.getArtifactId(), "", "pom", a.getVersion());
        File f = new File(session.getLocalRepository().getBasedir(),
            session.getLocalRepositoryManager().getPathForLocalArtifact(pom));
        try {
          return f.isFile() && AAR.matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).find();
        } catch (Exception e) {
          return false;
        }
      });
    }
  }

  /** Gradle-style conflict resolution: highest version wins (ties: nearest). */
  static final class HighestVersionSelector extends ConflictResolver.VersionSelector {
    @Override
    public void selectVersion(ConflictResolver.ConflictContext ctx) {
      ConflictResolver.ConflictItem best = null;
      for (ConflictResolver.ConflictItem it : ctx.getItems()) {
        if (best == null) { best = it; continue; }
        int c = it.getNode().getVersion().compareTo(best.getNode().getVersion());
        if (c > 0 || (c == 0 && it.getDepth() < best.getDepth())) best = it;
      }
      ctx.setWinner(best);
    }
  }
}
